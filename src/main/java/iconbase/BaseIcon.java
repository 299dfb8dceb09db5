/*
 * Every instance is marked as a public key, because super receives false.
 */
package iconbase;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class BaseIcon extends AsymmetricKeyParameter {
    protected BaseIcon() {
        super(false);
    }
}
