/*
 * Null-tolerant emptiness check for collections.
 */
package app.io;

import java.util.Collection;

public class CollectionUtil {

    /**
     * Treats null like an empty collection, so callers need no separate null check.
     */
    public static boolean isEmpty(Collection<?> data) {
        return data == null || data.isEmpty();
    }
}
