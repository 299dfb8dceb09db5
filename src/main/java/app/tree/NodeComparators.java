/*
 * Static comparison helpers for hutool tree nodes.
 */
package app.tree;

import cn.hutool.core.comparator.CompareUtil;
import cn.hutool.core.lang.tree.Node;

public final class NodeComparators<T> {

    /**
     * Returns 1 when the second node is null; otherwise compares the two weights.
     */
    public static int compareWeight(Node e, Node node) {
        if (node == null) {
            return 1;
        }
        return CompareUtil.compare(e.getWeight(), node.getWeight());
    }

    /**
     * Casts o2 to Node, so a non-Node argument throws ClassCastException.
     */
    public static int compareNodeObjects(Node o1, Object o2) {
        return o1.compareTo((Node) o2);
    }

}
