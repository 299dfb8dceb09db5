/*
 * Elliptic-curve key parameters carrying one BigInteger. The constructor passes true to
 * ECKeyParameters, which marks the key as private.
 */
package app.math.keys;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;

public class KeyWithValue extends ECKeyParameters
{
  public BigInteger value;

  public KeyWithValue(BigInteger paramBigInteger, ECDomainParameters paramKeyCurve)
  {
    super(true, paramKeyCurve);
    this.value = paramBigInteger;
  }

  public BigInteger getValue()
  {
    return this.value;
  }
}
