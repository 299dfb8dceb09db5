// Stand-in for Tencent YSDK's purchase parameters com.tencent.ysdk.module.pay.PayBuyGoodsPara (not
// served by any registry; a type only here).
package com.tencent.ysdk.module.pay;

public class PayBuyGoodsPara {
}
