// Stand-in for the YSDK host's billing service (Tencent Midas inside YSDK, not served by any
// registry). It takes the signed purchase parameters the SDK's "pay" module builds, sends them to
// the purchase path of the replacement backend (which checks the signature and opens the order),
// and tells the game's PayListener on the main thread. A purchase counts as paid only when the
// billing side answers paid; otherwise it stays unpaid. Afterwards the host's after-pay local
// broadcast goes out, as YSDK sends it.
package com.tencent.ysdk.module.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.k;

import java.net.URLEncoder;

import app.util2.SafeJsonObject;

public class PayService {
    public static void buyGoods(String signedParams, final UserLoginRet login, final String ysdkExtInfo,
                                final PayListener listener) {
        final StringBuilder query = new StringBuilder();
        try {
            for (String pair : signedParams.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                query.append(query.length() == 0 ? "" : "&").append(pair, 0, eq).append('=')
                        .append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (Exception e) {
            answer(listener, login, ysdkExtInfo, 1, -1, "bad parameters", 1);
            return;
        }
        k.a().a(new f("/pay/buy_goods") {
            @Override
            public String d() {
                try {
                    return a() + "?" + query + b(ePlatform.getEnum(login.platform), login.open_id);
                } catch (Exception e) {
                    return "";
                }
            }

            @Override
            public void a(int code, String message) {
                answer(listener, login, ysdkExtInfo, 1, code, message, 1);
            }

            @Override
            public void a(int code, SafeJsonObject json) {
                int ret = json.optInt("ret", -1);
                answer(listener, login, ysdkExtInfo, ret == 0 ? 0 : 1, ret, json.optString("msg"),
                        ret == 0 ? json.optInt("pay_state", 1) : 1);
            }
        });
    }

    static void answer(final PayListener listener, UserLoginRet login, String ysdkExtInfo, int ret, int flag,
                       String msg, int payState) {
        final PayRet payRet = new PayRet();
        payRet.ret = ret;
        payRet.flag = flag;
        payRet.msg = msg == null ? "" : msg;
        payRet.platform = login.platform;
        payRet.payState = payState;
        payRet.ysdkExtInfo = ysdkExtInfo == null ? "" : ysdkExtInfo;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.OnPayNotify(payRet);
                }
                Context context = d.k().e();
                if (context != null) {
                    Intent intent = new Intent("com.tencent.ysdk.MSG_LOCAL_BROADCAST_AFTER_PAY");
                    intent.putExtra("pay_scene", payRet.ret == 0 && payRet.payState == 0 ? "afterPay" : "afterPayFailed");
                    intent.putExtra("pay_errorcode", String.valueOf(payRet.flag));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        });
    }
}
