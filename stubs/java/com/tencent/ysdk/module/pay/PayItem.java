// Stand-in for Tencent YSDK's pay item (com.tencent.ysdk, not served by any registry).
package com.tencent.ysdk.module.pay;

public class PayItem {
    public String id = "";
    public String name = "";
    public String desc = "";
    public int price;
    public int num;
}
