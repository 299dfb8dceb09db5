/*
 * Carries WeChat login data handed to the game on top of the base login result: authorization
 * code, access and refresh tokens with their expiry values, and nickname. String fields start
 * empty and numbers at zero, so a fresh record prints no nulls for them.
 */
package ysdk.wx;

import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * 提供给游戏的登录信息
 */
public class WxLoginRecord extends UserLoginRet {

    /** 微信授权获得的code */
    public String code = "";

    /** API调用凭证 */
    public String accessToken = "";

    /** access_token接口调用凭证超时时间 */
    public long accessTokenExpire = 0;

    /** 刷新access_token 接口，如果accessToken过期了，可以通过refresh来获取*/
    public String refreshToken = "";

    /** refresh_token超时时间 */
    public long refreshTokenExpire = 0;

    /** 微信昵称 */
    public String nickName = "";

    /**
     * Sets the inherited platform field; the other fields keep their declared defaults.
     */
    public WxLoginRecord() {
        // 微信登录平台
        platform = 2;
    }

    /**
     * 实现toString方法，便于日志打印
     */
    @Override
    public String toString() {

        String format = "wx_code : " + this.code + "\n"
            + "access_token : " + this.accessToken + "\n"
            + "access_token_expire : " + this.accessTokenExpire + "\n"
            + "nick_name :" + this.nickName + "\n"
            + "refresh_token :" + this.refreshToken + "\n"
            + "refresh_token_expire" + this.refreshTokenExpire + "\n";

        // Adds a header and puts the inherited fields' text before the WeChat-specific lines.
        return "WXUserLoginRet : \n" + super.toString() + format;
    }
}
