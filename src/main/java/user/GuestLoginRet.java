/*
 * Login result for the guest platform, number 7, filled from a token response by copyFrom. It adds
 * loginSource, which GuestUserModule passes on as a type-5 token.
 */
package user;

import com.tencent.ysdk.module.user.UserLoginRet;

import token.TokenResponse;

public class GuestLoginRet extends UserLoginRet {
    public String loginSource = "";

    public GuestLoginRet() {
        this.platform = 7;
    }

    public void copyFrom(TokenResponse tokenResponse) {
        this.ret = tokenResponse.a;
        // ret comes from the reply, but flag is reset to 0.
        this.flag = 0;
        this.msg = tokenResponse.msg;
        this.platform = 7;
        this.open_id = tokenResponse.openId;
        this.loginSource = tokenResponse.loginSource;
        this.pf = tokenResponse.pf;
        this.pf_key = tokenResponse.pfKey;
        setRegChannel(tokenResponse.regChannel);
        setUserType(tokenResponse.userType);
    }
}
