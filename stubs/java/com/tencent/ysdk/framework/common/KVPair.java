// Stand-in for Tencent YSDK's key-value pair (com.tencent.ysdk, not served by any registry).
package com.tencent.ysdk.framework.common;

public class KVPair {
    public String key;
    public String value;
}
