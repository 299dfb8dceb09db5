/*
 * Forwards an object to a Hutool Hash128 and returns its result as a Number.
 */
package hash;

import cn.hutool.core.lang.hash.Hash128;

public final class Hash128Util<T> {
    public static Number computeHash128(Hash128 hash128, Object object) {
        return hash128.hash128(object);
    }
}
