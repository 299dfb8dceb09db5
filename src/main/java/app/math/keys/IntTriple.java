/*
 * Holds three BigIntegers that can be passed where Bouncy Castle expects CipherParameters.
 * Equality and hashing cover all three values.
 */
package app.math.keys;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;

public class IntTriple
  implements CipherParameters
{
  public BigInteger first;
  public BigInteger second;
  public BigInteger third;

  public IntTriple(BigInteger paramBigInteger1, BigInteger paramBigInteger2, BigInteger paramBigInteger3)
  {
    this.first = paramBigInteger1;
    this.second = paramBigInteger2;
    this.third = paramBigInteger3;
  }

  public boolean equals(Object paramObject)
  {
    if (!(paramObject instanceof IntTriple))
      return false;
    IntTriple tri = (IntTriple)paramObject;
    // Calls equals on the argument's getters, so a null component in the other triple throws
    // NullPointerException instead of returning false.
    return (tri.getFirst().equals(this.first)) && (tri.getSecond().equals(this.second)) && (tri.getThird().equals(this.third));
  }

  public int hashCode()
  {
    // XOR ignores order, so (1,2,3) and (3,2,1) get the same hash; equal triples always hash
    // alike.
    return this.first.hashCode() ^ this.second.hashCode() ^ this.third.hashCode();
  }

  public BigInteger getFirst()
  {
    return this.first;
  }

  public BigInteger getThird()
  {
    return this.third;
  }

  public BigInteger getSecond()
  {
    return this.second;
  }
}
