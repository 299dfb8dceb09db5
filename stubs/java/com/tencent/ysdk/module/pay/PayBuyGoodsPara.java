// Stand-in for Tencent YSDK's purchase parameters com.tencent.ysdk.module.pay.PayBuyGoodsPara (not
// served by any registry): the values of a purchase of goods that the "pay" module signs.
package com.tencent.ysdk.module.pay;

public class PayBuyGoodsPara {
    public boolean isCanChange;
    public PayItem goods;
    public String midasKey;
    public String midasExt;
    public String ysdkExtInfo;
}
