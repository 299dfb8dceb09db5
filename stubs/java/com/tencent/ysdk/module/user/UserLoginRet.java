// Stand-in for Tencent YSDK's login result (com.tencent.ysdk, not served by any registry).
// Token types follow YSDK: 1 access token, 2 pay token.
package com.tencent.ysdk.module.user;

import java.util.ArrayList;
import java.util.List;

public class UserLoginRet {
    public int ret = 1;
    public int flag = -1;
    public String msg = "";
    public int platform;
    public String open_id = "";
    public String nick_name = "";
    public String pf = "";
    public String pf_key = "";
    public long create_timestamp;
    public long update_timestamp;
    public int errorCode;
    public List<UserToken> token = new ArrayList<>();
    private int loginType;
    private int userType;
    private String regChannel = "";

    public UserLoginRet() {
    }

    public UserLoginRet(UserLoginRet other) {
        copy(other);
    }

    public void copy(UserLoginRet other) {
        if (other == null) {
            return;
        }
        ret = other.ret;
        flag = other.flag;
        msg = other.msg;
        platform = other.platform;
        open_id = other.open_id;
        nick_name = other.nick_name;
        pf = other.pf;
        pf_key = other.pf_key;
        create_timestamp = other.create_timestamp;
        update_timestamp = other.update_timestamp;
        errorCode = other.errorCode;
        token = new ArrayList<>(other.token);
        loginType = other.loginType;
        userType = other.userType;
        regChannel = other.regChannel;
    }

    public UserToken getTokenByType(int type) {
        for (UserToken t : token) {
            if (t.type == type) {
                return t;
            }
        }
        UserToken empty = new UserToken();
        empty.type = type;
        return empty;
    }

    public String getAccessToken() {
        return getTokenByType(1).value;
    }

    public String getPayToken() {
        return getTokenByType(2).value;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getRegChannel() {
        return regChannel;
    }

    public void setRegChannel(String regChannel) {
        this.regChannel = regChannel;
    }

    @Override
    public String toString() {
        return "ret: " + ret + "\nflag: " + flag + "\nmsg: " + msg + "\nplatform: " + platform
                + "\nopen_id: " + open_id + "\nnick_name: " + nick_name + "\npf: " + pf + "\n";
    }
}
