/*
 * Passes a QQCodeLoginRequest with an h callback to k.a().a. The callback converts the answer to a
 * CloudLoginResult. A nonzero ret reports an error; otherwise the cloud account fields are written
 * into the CgInfo and a LoginResult is built from it.
 */
package loginhandler;

import com.tencent.ysdk.shell.framework.k.h;
import com.tencent.ysdk.shell.framework.k.k;

import app.cloud.login.QQAuthLoginResponse;
import app.cloud.login.QQCodeLoginRequest;
import cloudlogin.CloudLoginResult;
import login.cg.CgInfo;
import login.cg.LoginCallback;
import login.cg.LoginHandler;
import login.cg.LoginResult;

/**
 * Mode 1: the launch's proxy code is exchanged for a QQ account (QQCodeLogin).
 */
public class LoginModeOneHandler implements LoginHandler {
    @Override
    public void handle(final CgInfo cgInfo, final LoginCallback callback) {
        k.a().a(new QQCodeLoginRequest(cgInfo, new h() {
            @Override
            public void a(Object o) {
                // The object is cast unchecked; any other type throws ClassCastException.
                QQAuthLoginResponse response = (QQAuthLoginResponse) o;
                CloudLoginResult cloud = response.toCloudLoginResult();
                if (cloud.ret != 0) {
                    // The error code and message come from the response's fields b and c, not from
                    // the CloudLoginResult.
                    callback.onError(response.b, response.c);
                    return;
                }
                // These writes change the caller's CgInfo before fromInfo runs, so both the result
                // and later users of that CgInfo see the new open id, token and pay token.
                cgInfo.cloudUserId = cloud.open_id;
                cgInfo.cloudUserToken = cloud.accessToken;
                cgInfo.payToken = cloud.payToken;
                LoginResult result = LoginResult.fromInfo(cgInfo);
                result.setPayToken(cloud.payToken);
                result.setTimestamp(cloud.create_timestamp);
                callback.onSuccess(result);
            }
        }));
    }
}
