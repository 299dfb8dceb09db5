package login.cg;

/**
 * Login modes of the cloud launch: 1 (QQ code) and 6 (cloud check, the default) log the user in
 * with the cloud's own account; 5 trusts the platform's login; 4 and 7 carry a cloud login record.
 */
public class LoginModeUtil {
    public static boolean isFreeLoginMode(int loginMode) {
        return loginMode == 1 || loginMode == 6;
    }

    public static boolean isPlatformFreeLoginMode(int loginMode) {
        return loginMode == 5;
    }

    public static boolean isCloudLoginMode(int loginMode) {
        return loginMode == 4 || loginMode == 7;
    }
}
