/*
 * Forwards an object to a Hutool Hash32 and returns its result as a Number.
 */
package hash;

import cn.hutool.core.lang.hash.Hash32;

public final class Hash32Util<T> {
    public static Number computeHash32(Hash32 hash32, Object object) {
        return hash32.hash32(object);
    }
}
