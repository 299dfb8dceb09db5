/*
 * Forwards an object to a Hutool Hash64 and returns its result as a Number.
 */
package hash;

import cn.hutool.core.lang.hash.Hash64;

public final class Hash64Util<T> {
    public static Number computeHash64(Hash64 hash64, Object object) {
        return hash64.hash64(object);
    }
}
