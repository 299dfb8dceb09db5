/*
 * Pairs one BigInteger with an IntTriple, passing true and the triple to TripleKeyBase's
 * constructor.
 */
package app.math.keys;

import java.math.BigInteger;

public class TripleKeyValue extends TripleKeyBase
{
  public BigInteger value;

  public TripleKeyValue(BigInteger paramBigInteger, IntTriple paramIntTriple)
  {
    super(true, paramIntTriple);
    this.value = paramBigInteger;
  }

  public BigInteger getValue()
  {
    return this.value;
  }
}
