/*
 * Declares the pay calls. Four start a payment and report to a PayListener, buyGoods returns a
 * String, and showMessage takes a MsgItem.
 */
package payment;

import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.module.pay.PayBuyGoodsPara;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;

/**
 * The "pay" module's calls.
 */
public interface PayApi {
    void payWithSign(String first, String second, boolean flag, byte[] data, String third, PayListener payListener);

    void payByUrl(String first, String second, boolean flag, byte[] data, String third, PayListener payListener);

    /**
     * Unlike the two calls above, here the PayItem comes right after the first string, and the
     * flag follows the byte array.
     */
    void payWithItem(String first, PayItem payItem, String second, byte[] data, boolean flag, String third, String fourth, PayListener payListener);

    void buyGoodsWithPara(PayBuyGoodsPara payBuyGoodsPara, PayListener payListener);

    String buyGoods(boolean flag, PayItem payItem, String payId, String appMetadata);

    void showMessage(boolean flag, MsgItem msgItem);
}
