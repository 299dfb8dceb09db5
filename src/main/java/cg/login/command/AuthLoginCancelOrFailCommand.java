/*
 * Turns a login-cancel-or-fail event into a failed login result for the app. The constructor
 * decodes the raw data. execute then hands reportCancel to the UI thread of the activity returned
 * by d.k().b(). reportCancel parses the payload into the nested response and builds a UserLoginRet
 * with flag 8005. It notifies UserApi listeners and then reports a login-fail event. The nested
 * class reads loginState and loginChannel from JSON and maps them to a platform and a result code.
 */
package cg.login.command;

import app.log3.Logger2;
import app.stat.EventReporter;
import app.stat.ReportChannel;
import app.login.UserApi;
import codec.PayloadCodec;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;

import org.json.JSONObject;

public class AuthLoginCancelOrFailCommand extends BaseCommand {
    public String payload;

    public AuthLoginCancelOrFailCommand(String commonRawData) {
        super(commonRawData);
        // payload holds the decoded text, while the inherited rawData keeps the string as
        // received.
        this.payload = PayloadCodec.decode(commonRawData);
        Logger2.info("YSDK_CG_LOGIN", "AuthLoginCancelOrFailCommand " + payload);
    }

    @Override
    public void execute() {
        final Activity activity = d.k().b();
        // Without an activity, nothing is parsed, notified or reported for this event.
        if (activity == null) {
            return;
        }

        // reportCancel runs later on the UI thread, so execute returns before any notification is
        // sent.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reportCancel();
            }
        });
    }

    public final void reportCancel() {
        try {
            // An empty or unparseable payload yields EMPTY, whose fields are both 0, so the result
            // maps to platform QQ and code 1001.
            AuthLoginCancelOrFailResponse response = AuthLoginCancelOrFailResponse.parse(payload);
            UserLoginRet cancelRet = new UserLoginRet();
            cancelRet.platform = response.getPlatform().val();
            cancelRet.ret = response.getResultCode();
            cancelRet.setLoginType(0);
            cancelRet.flag = 8005;
            cancelRet.msg = "auth login cancel or fail";
            UserApi.getInstance().notifyLoginAsync(cancelRet);

            // The timestamp is passed in seconds, while CGInitCommand passes milliseconds.
            EventReporter.reportLoginFail(
                    cancelRet.ret,
                    cancelRet.msg,
                    cancelRet.platform,
                    cancelRet.open_id,
                    null,
                    System.currentTimeMillis() / 1000L,
                    true,
                    ReportChannel.Default,
                    ""
            );

            Logger2.info("YSDK_CG_LOGIN", "execute finish");
        } catch (Exception e) {
            Logger2.error("YSDK_CG_LOGIN", "AuthLoginCancelOrFailCommand execute fail." + e.getMessage());
        }
    }

    public static class AuthLoginCancelOrFailResponse {
        public static final AuthLoginCancelOrFailResponse EMPTY = new AuthLoginCancelOrFailResponse();
        public int loginState;
        public int loginChannel;

        public static AuthLoginCancelOrFailResponse parse(final String data) {
            if (TextUtils.isEmpty(data)) {
                return EMPTY;
            }

            try {
                AuthLoginCancelOrFailResponse response = new AuthLoginCancelOrFailResponse();
                JSONObject jsonObj = new JSONObject(data);
                jsonObj.optString("guid");
                jsonObj.optString("errMsg");
                jsonObj.optString("yybOpenId");
                // optInt gives 0 when a key is missing, which is read as channel 0 or the success
                // state.
                response.loginState = jsonObj.optInt("loginState");
                jsonObj.optInt("errCode");
                response.loginChannel = jsonObj.optInt("loginChannel");

                return response;
            } catch (Exception e) {
                Logger2.info("YSDK_CG_LOGIN", "AuthLoginCancelOrFailResponse parse fail." + e.getMessage());
                return EMPTY;
            }
        }

        public boolean isSuccess() {
            return loginState == 0;
        }

        public boolean isFailed() {
            return loginState == 1;
        }

        /**
         * The cases have no break, so an unmatched state falls through to -1. For example, channel
         * 1 with state 1 gives 2004, channel 0 with state 2 gives -1, and channel 5 gives -1.
         */
        public int getResultCode() {
            switch (loginChannel) {
                case 0:
                    if (isSuccess())
                        return 1001;
                    if (isFailed())
                        return 1002;
                case 1:
                    if (isSuccess())
                        return 2002;
                    if (isFailed())
                        return 2004;
                default:
                    return -1;
            }
        }

        /**
         * Channel 0 maps to QQ and 1 to WX; any other value maps to None.
         */
        public ePlatform getPlatform() {
            if (loginChannel == 0) {
                return ePlatform.QQ;
            }
            if (loginChannel == 1) {
                return ePlatform.WX;
            }
            return ePlatform.None;
        }
    }
}
