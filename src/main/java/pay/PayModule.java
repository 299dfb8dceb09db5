/*
 * Builds signed purchase parameter strings and passes them to the YSDK pay service. Every entry
 * point ends in pay(), which attaches the current login record. All entry points except payByUrl
 * first go through buyGoods, which may swap in a configured pay id. They then go through
 * buildPayParams, which signs the sorted fields and joins them with toQueryString.
 */
package pay;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.ysdk.framework.verification.YSDKSupportVersion;
import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.module.pay.PayBuyGoodsPara;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.log3.Logger2;
import app.login.UserApi;
import app.module.Module;
import sign.Signer;
import config.GameConfig;
import payment.PayApi;

public class PayModule extends Module implements PayApi {
    public PayModule() {
        this.name = "pay";
    }

    @Override
    public void init2() {
    }

    /**
     * A recharge: second (the save value) units of the game's currency, signed with the pay id
     * the SDK config names (the game gives none here).
     */
    @Override
    public void payWithSign(String first, String second, boolean flag, byte[] data, String third, PayListener payListener) {
        PayItem payItem = new PayItem();
        // A null or empty amount becomes 0. Any other non-numeric text makes Integer.parseInt
        // throw NumberFormatException.
        payItem.num = TextUtils.isEmpty(second) ? 0 : Integer.parseInt(second);
        pay(buyGoods(flag, payItem, null, null), third, payListener);
    }

    /**
     * The goods token URL's query holds the purchase parameters the game's server signed; they are
     * handed on as they are.
     */
    @Override
    public void payByUrl(String first, String second, boolean flag, byte[] data, String third, PayListener payListener) {
        Uri url = Uri.parse(second == null ? "" : second);
        HashMap hashMap = new HashMap();
        // getQueryParameter gives the first decoded value for a key, so a repeated key keeps only
        // its first value. A URL without a query yields an empty string.
        for (String key : url.getQueryParameterNames()) {
            hashMap.put(key, url.getQueryParameter(key));
        }
        pay(toQueryString(hashMap), third, payListener);
    }

    @Override
    public void payWithItem(String first, PayItem payItem, String second, byte[] data, boolean flag, String third, String fourth, PayListener payListener) {
        pay(buyGoods(flag, payItem, second, third), fourth, payListener);
    }

    @Override
    public void buyGoodsWithPara(PayBuyGoodsPara payBuyGoodsPara, PayListener payListener) {
        // payBuyGoodsPara must not be null, and its isCanChange flag decides appmode in
        // buildPayParams.
        pay(buyGoods(payBuyGoodsPara.isCanChange, payBuyGoodsPara.goods, payBuyGoodsPara.midasKey,
                payBuyGoodsPara.midasExt), payBuyGoodsPara.ysdkExtInfo, payListener);
    }

    /** Hands the signed parameters to the host's billing service for the logged-in user. */
    private void pay(String signedParams, String ysdkExtInfo, PayListener payListener) {
        // The login record is read at call time, so the purchase runs under whoever is logged in
        // when pay() is called.
        PayService.buyGoods(signedParams, UserApi.getInstance().getLoginRecord(), ysdkExtInfo, payListener);
    }

    @Override
    public String buyGoods(boolean flag, PayItem payItem, String payId, String appMetadata) {
        Logger2.d("YSDK_PAY", "buyGoods getPayProductId");
        // When the game config reports an override, it replaces the caller's pay id, even a
        // non-null one.
        return buildPayParams(flag, payItem, GameConfig.isPayIdOverridden() ? GameConfig.getPayIdOverride() : payId, appMetadata);
    }

    public final String buildPayParams(boolean flag, PayItem payItem, String payId, String appMetadata) {
        // Nulls become empty strings, so they join both the signature and the query as empty text.
        appMetadata = appMetadata == null ? "" : appMetadata;
        payId = payId == null ? "" : payId;
        int price = payItem.price;
        String name = payItem.name;
        String desc = payItem.desc;
        String num = String.valueOf(payItem.num);
        String appMode = num.length() > 0 ? flag ? "2" : "1" : "1";
        if (num.length() <= 0) {
            num = "1";
            appMode = "2";
        }
        // payitem joins id, price and count with '*'. For example, id g1, price 60 and count 3
        // give "g1*60*3".
        String payItemValue = payItem.id + "*" + price + "*" + num;
        String goodsMeta = name + "*" + desc;
        String[] parts = {payItemValue, appMode, goodsMeta, appMetadata, payId};
        // Sorting in String order makes the signature input independent of field order. For
        // example, "g1*60*1", "1", "Gem*Pack", "" and "" sort to "", "", "1", "Gem*Pack",
        // "g1*60*1", because upper-case G sorts before g, and join to "1Gem*Packg1*60*1".
        Arrays.sort(parts);
        String signSource = parts[0] + parts[1] + parts[2] + parts[3] + parts[4];
        HashMap hashMap = new HashMap();
        hashMap.put("payitem", payItemValue);
        hashMap.put("appmode", appMode);
        hashMap.put("goodsmeta", goodsMeta);
        hashMap.put("app_metadata", appMetadata);
        // The pay id is part of the signed text but is not sent as its own parameter.
        hashMap.put("sig", new Signer().sign(signSource));
        return toQueryString(hashMap);
    }

    /**
     * Joins each pair as key=value with '&' between pairs, and an empty map gives "". Pairs follow
     * HashMap iteration order, which is unspecified, and keys and values are appended without URL
     * encoding.
     */
    public final String toQueryString(HashMap hashMap) {
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            stringBuffer.append((String) entry.getKey());
            stringBuffer.append("=");
            stringBuffer.append((String) entry.getValue());
            stringBuffer.append("&");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    @Override
    @YSDKSupportVersion(value = "1.3.5")
    public void showMessage(boolean flag, MsgItem msgItem) {
    }
}
