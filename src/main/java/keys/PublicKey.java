/*
 * Holds a public key tagged with a security category. The constructor checks the byte length
 * against KeySizes.publicKeySize(category) and keeps its own copy. getKey hands out a new copy
 * each time, so changes to the returned array do not reach the stored key.
 */
package keys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import org.bouncycastle.util.Arrays;

public final class PublicKey
        extends AsymmetricKeyParameter {

    /**
     * 安全级别
     */
    public int category;
    /**
     * 密钥内容字节流
     */
    public byte[] key;

    /**
     * 创建公钥实例，传入安全级别，密钥内容
     * @param category 安全级别
     * @param content 密钥内容字节流
     */
    public PublicKey(int category, byte[] content) {
        // false marks this parameter as public to the AsymmetricKeyParameter base.
        super(false);
        // A null content array throws NullPointerException here.
        if (content.length != KeySizes.publicKeySize(category)) {
            throw new IllegalArgumentException("invalid key size for security category");
        }
        this.category = category;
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
