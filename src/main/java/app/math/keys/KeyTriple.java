/*
 * Holds three BigIntegers plus optional DSAValidationParameters, usable as Bouncy Castle
 * CipherParameters. The three-argument constructor leaves extra null. Equality and hashing use
 * only the three numbers, so two triples that differ only in extra compare equal and hash the
 * same.
 */
package app.math.keys;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.DSAValidationParameters;

public class KeyTriple
  implements CipherParameters
{
  public BigInteger first;
  public DSAValidationParameters extra;
  public BigInteger second;
  public BigInteger third;

  public KeyTriple(BigInteger paramBigInteger1, BigInteger paramBigInteger2, BigInteger paramBigInteger3)
  {
    this.third = paramBigInteger3;
    this.first = paramBigInteger1;
    this.second = paramBigInteger2;
  }

  public KeyTriple(BigInteger paramBigInteger1, BigInteger paramBigInteger2, BigInteger paramBigInteger3, DSAValidationParameters paramKeyExtra)
  {
    this.third = paramBigInteger3;
    this.first = paramBigInteger1;
    this.second = paramBigInteger2;
    this.extra = paramKeyExtra;
  }

  public boolean equals(Object paramObject)
  {
    if (!(paramObject instanceof KeyTriple))
      return false;
    KeyTriple localTriple = (KeyTriple)paramObject;
    // Calls equals on the argument's values, so a null component in the other triple throws
    // NullPointerException.
    return (localTriple.getFirst().equals(this.first)) && (localTriple.getSecond().equals(this.second)) && (localTriple.getThird().equals(this.third));
  }

  public int hashCode()
  {
    // XOR ignores order: (a,b,c) and (c,b,a) collide.
    return getFirst().hashCode() ^ getSecond().hashCode() ^ getThird().hashCode();
  }

  public BigInteger getFirst()
  {
    return this.first;
  }

  public DSAValidationParameters getExtra()
  {
    return this.extra;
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
