package app.math.keys;

import java.math.BigInteger;

public class KeyWithValue extends KeyBase
{
  public BigInteger value;

  public KeyWithValue(BigInteger paramBigInteger, KeyCurve paramKeyCurve)
  {
    // The base class receives true and the curve; value is kept here.
    super(true, paramKeyCurve);
    this.value = paramBigInteger;
  }

  public BigInteger getValue()
  {
    return this.value;
  }
}
