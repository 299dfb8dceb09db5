/*
 * Holds a free-login result as a UserLoginRet plus an access token, and builds one from a
 * LoginResult. For QQ logins it also adds two tokens, one of which notifyGameLogin later finds by
 * type 6.
 */
package app.env;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserToken;

import login.cg.LoginResult;

public class FreeLoginRet extends UserLoginRet {
    /**
     * Empty by default, so a result built without a LoginResult shows an empty token rather than
     * null.
     */
    public String accessToken = "";

    public FreeLoginRet() {
        // Each instance starts with platform 8; fromLoginResult overwrites it on success.
        this.platform = 8;
    }

    public static FreeLoginRet fromLoginResult(LoginResult loginResult) {
        FreeLoginRet freeLoginRet = new FreeLoginRet();
        // A missing LoginResult gives ret -1 and flag 103104 with no ids or tokens.
        if (loginResult == null) {
            freeLoginRet.ret = -1;
            freeLoginRet.flag = 103104;
            return freeLoginRet;
        }
        freeLoginRet.ret = 0;
        freeLoginRet.flag = 0;
        // Mapping: cloud user id to open_id, cloud token to accessToken, the extra string to pf
        // and the pay token to pf_key.
        freeLoginRet.open_id = loginResult.getCloudUserId();
        freeLoginRet.accessToken = loginResult.getCloudUserToken();
        freeLoginRet.pf = loginResult.getCgExtra();
        freeLoginRet.pf_key = loginResult.getPayToken();
        freeLoginRet.msg = "free login succ!";
        ePlatform platform = loginResult.getPlatform();
        freeLoginRet.platform = platform.val();
        // Only QQ results get tokens: type 2 carries the bridge's extraInfo and type 6 the access
        // token.
        if (freeLoginRet.platform == ePlatform.QQ.val()) {
            UserToken userToken = new UserToken();
            userToken.type = 2;
            userToken.value = LoginBridge.getInstance().getExtraInfo();
            freeLoginRet.token.add(userToken);
            UserToken userToken2 = new UserToken();
            userToken2.type = 6;
            userToken2.value = freeLoginRet.accessToken;
            freeLoginRet.token.add(userToken2);
        }
        return freeLoginRet;
    }

    @Override
    public String toString() {
        return "FreeLoginRet{access_token='" + this.accessToken + "', platform=" + this.platform + ", open_id='" + this.open_id + "', nick_name='" + this.nick_name + "', pf='" + this.pf + "', pf_key='" + this.pf_key + "', create_timestamp=" + this.create_timestamp + ", update_timestamp=" + this.update_timestamp + ", token=" + this.token + ", ret=" + this.ret + ", flag=" + this.flag + ", msg='" + this.msg + "', errorCode=" + this.errorCode + '}';
    }
}
