/*
 * Drives a scan-to-login flow for an activity. auth shows the loading indicator and asks
 * QRCodeRequester for signed request parameters. The requester's callback then either moves on to
 * requestQRCode or hides the indicator and logs the error, and endAuth also hides the indicator.
 * The start, request success and request failure each pass an event to reportEvent. The
 * constructor builds the indicator, which reads views from the activity, so the activity's layout
 * must be in place before create is called.
 */
package qrlogin;

import android.app.Activity;

import com.tencent.ysdk.module.user.impl.wx.qrcode.IQRCodePresenter;

import java.util.Map;

import app.log3.Logger2;

public class QRCodePresenter implements IQRCodePresenter {
    public QRCodeRequester mRequester;
    public LoadingIndicator mLoadingView;
    public Activity mActivity;

    public QRCodePresenter(Activity activity) {
        mActivity = activity;
        // mActivity is assigned first because LoadingIndicator reads it through getActivity during
        // construction.
        mLoadingView = new LoadingIndicator(this);
        mRequester = new QRCodeRequester(this);
    }

    public static QRCodePresenter create(Activity activity) {
        return new QRCodePresenter(activity);
    }

    @Override
    public void auth() {
        Logger2.log("QRCode", "QRAuth Start");
        Logger2.log("YSDK_LOGIN_WX", "wx qr auth");

        try {
            mLoadingView.show();
            // Returns once the request is queued; the outcome arrives later through the callback.
            requestQRCodeParam();

            Map map = null;
            // The start event is reported with code 0 right after queuing, before any response
            // arrives.
            reportEvent("YSDK_User_Login_FirstScanLogin_WX_START", "", 0, "", map, System.currentTimeMillis(), true);

        } catch (Exception e) {
            e.printStackTrace();
            // Only a synchronous exception from show or from setting up the request reaches this
            // point, and it is reported with code -1000.
            reportEvent("YSDK_User_Login_FirstScanLogin_WX_START", "", -1000, "Native Exception", null, System.currentTimeMillis(), true);
        }
    }

    public void reportEvent(String event, String qrlogin, int errCode, String errMsg, Map extras, long currentTimeMillis, boolean b) {
    }

    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public void endAuth() {
        Logger2.log("QRCode", "QRAuth Stop");
        mLoadingView.hide();
    }

    @Override
    public void responseAuthCancel() {
        Logger2.log("QRCode", "QRAuth responseAuthCancel");
    }

    public final void requestQRCodeParam() {
        Logger2.log("QRCode", "QRAuth requestQRCodeParam");
        // The callback is stored on the requester, so a later call replaces a pending earlier one.
        mRequester.fetchQRCode(new QRCodeRequester.QRCodeCallback() {
            @Override
            public void onSuccess(String appId, String scope, String nonceStr,
                                  String timeStamp, String signature) {
                Logger2.log("YSDK_LOGIN_WX", "wx request qr succ");
                requestQRCode(appId, scope, nonceStr, timeStamp, signature);

                Map map = null;
                reportEvent("YSDK_User_Login_FirstScanLogin_WX_API_REQUEST", "", 0, "", map, System.currentTimeMillis(), true);
            }

            @Override
            public void onFail(int retCode, String retMsg) {
                Logger2.log("YSDK_LOGIN_WX", "wx request qr fail " + retCode + " , msg " + retMsg);
                // On failure the indicator is hidden here; on success it stays shown until
                // endAuth.
                mLoadingView.hide();

                Logger2.logError("QRCode", "ErrCode: " + retCode
                        + " Err:" + retMsg);

                Map map = null;
                reportEvent("YSDK_User_Login_FirstScanLogin_WX_API_REQUEST", "", retCode, retMsg, map, System.currentTimeMillis(), true);
            }

        });
    }

    public final void requestQRCode(String appId, String scope, String nonceStr,
                                    String timeStamp, String signature) {
        Logger2.log("QRCode", "QRAuth requestQRCode");
        Logger2.log("YSDK_LOGIN_WX", "wx auth");
    }
}
