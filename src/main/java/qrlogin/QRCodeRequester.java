/*
 * Builds a signed scan-login request, sends it through the framework's request queue, and turns
 * the response into a success or failure call on the callback stored by fetchQRCode. The callback
 * field is shared state: each fetch overwrites it, and the response listener reads it back through
 * getCallback when the answer arrives.
 */
package qrlogin;

import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.k.h;
import com.tencent.ysdk.shell.framework.k.k;

import java.security.SecureRandom;

import app.log3.Logger2;
import app.wxlogin.WXScanLoginRequest;
import app.wxlogin.WXScanLoginResponse;

public class QRCodeRequester {
    public QRCodeCallback mCallback;

    public QRCodeRequester(QRCodePresenter qrCodePresenter) {
    }

    public void fetchQRCode(QRCodeCallback callback) {
        mCallback = callback;
        String interfaceOpenAppId = d.k().q();
        String ysdkCfgAppId = d.k().n();

        // The requested scopes are a fixed, comma-separated list.
        String scope = "snsapi_userinfo,snsapi_friend,snsapi_message";
        // A random 64-bit value from SecureRandom, possibly negative, written in decimal.
        String nonceStr = String.valueOf(new SecureRandom().nextLong());
        // Seconds since the epoch; for example, 1700000000123 ms becomes 1700000000.
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);

        ResponseListener listener = new ResponseListener();
        WXScanLoginRequest request = new WXScanLoginRequest(
                interfaceOpenAppId, ysdkCfgAppId, scope, nonceStr, timeStamp,
                listener);
        k.a().a(request);
    }

    public static QRCodeCallback getCallback(QRCodeRequester qrCodeRequester) {
        return qrCodeRequester.mCallback;
    }

    public interface QRCodeCallback {
        void onSuccess(String appId, String scope, String nonceStr,
                       String timeStamp, String signature);

        void onFail(int retCode, String retMsg);
    }

    /**
     * An inner class, so it can reach the enclosing requester's stored callback.
     */
    public class ResponseListener implements h {
        @Override
        public void a(Object arg0) {
            // The cast expects a WXScanLoginResponse; any other object throws ClassCastException.
            onResponse((WXScanLoginResponse) arg0);
        }

        public void onResponse(WXScanLoginResponse scanLoginResponse) {
            // Logs the whole response before branching.
            Logger2.log("QRCode", scanLoginResponse.toString());
            // Only ret (a) 0 counts as success. Any other value passes the flag (b) and message (c)
            // to onFail.
            if (scanLoginResponse.a == 0) {
                getCallback(QRCodeRequester.this).onSuccess(
                        scanLoginResponse.appId, scanLoginResponse.scope,
                        scanLoginResponse.nonceStr,
                        scanLoginResponse.timestamp,
                        scanLoginResponse.signature);
            } else {
                getCallback(QRCodeRequester.this).onFail(
                        scanLoginResponse.b,
                        scanLoginResponse.c);
            }
        }
    }

}
