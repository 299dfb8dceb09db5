/*
 * Holds a private key tagged with a security category. The constructor rejects content whose
 * length differs from KeySizes.privateKeySize(category) and stores a copy. getKey returns a fresh
 * copy each call.
 */
package keys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import org.bouncycastle.util.Arrays;

public final class PrivateKey
        extends AsymmetricKeyParameter {
    /**
     * 安全级别
     */
    public int category;
    /**
     * 密钥内容字节流
     */
    public byte[] key;

    public PrivateKey(int category, byte[] content) {
        // true marks this parameter as private to the AsymmetricKeyParameter base.
        super(true);
        if (content.length != KeySizes.privateKeySize(category)) {
            throw new IllegalArgumentException("invalid key size for security category");
        }
        this.category = category;
        // A null content array fails earlier, at content.length, with NullPointerException.
        this.key = Arrays.clone(content);
    }

    public byte[] getKey() {
        return Arrays.clone(this.key);
    }

    /**
     * the security category.
     */
    public int getCategory() {
        return category;
    }
}
