/*
 * Passes a CloudCheckLoginRequest with an h callback to k.a().a. The callback treats the answer as
 * a FreeLoginResponse and reports either an error or a LoginResult built from the CgInfo.
 */
package loginhandler;

import com.tencent.ysdk.shell.framework.k.h;
import com.tencent.ysdk.shell.framework.k.k;

import app.cloud.login.CloudCheckLoginRequest;
import app.cloud.login.FreeLoginResponse;
import login.cg.CgInfo;
import login.cg.LoginCallback;
import login.cg.LoginHandler;
import login.cg.LoginResult;

/**
 * Mode 6: the server checks the cloud account (CloudCheckLoginV2) and answers its pf and pf key.
 */
public class LoginModeSixHandler implements LoginHandler {
    @Override
    public void handle(final CgInfo cgInfo, final LoginCallback callback) {
        k.a().a(new CloudCheckLoginRequest(cgInfo, new h() {
            @Override
            public void a(Object o) {
                FreeLoginResponse response = (FreeLoginResponse) o;
                // A nonzero outer code a or a nonzero inner dataRet is a failure, and a wins when
                // both are set. For example, a=0 with dataRet=1001 reports 1001. The message is
                // dataErrMsg when present, else c.
                if (response.a != 0 || response.dataRet != 0) {
                    int flag = response.a != 0 ? response.a : response.dataRet;
                    String msg = response.dataErrMsg != null ? response.dataErrMsg : response.c;
                    callback.onError(flag, msg);
                    return;
                }
                LoginResult result = LoginResult.fromInfo(cgInfo);
                // pf becomes the result's cg extra and pf key its pay token. The timestamp is the
                // current time in seconds.
                result.setCgExtra(response.pf);
                result.setPayToken(response.pfKey);
                result.setTimestamp(System.currentTimeMillis() / 1000L);
                callback.onSuccess(result);
            }
        }));
    }
}
