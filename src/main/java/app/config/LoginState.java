package app.config;

/**
 * How the current login was started ("login_weChat" once the WeChat authorisation is sent).
 */
public class LoginState {
    public static String loginType = "";
}
