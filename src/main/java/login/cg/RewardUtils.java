package login.cg;

import app.log3.Logger2;

/**
 * Log lines of the cloud-game login.
 */
public class RewardUtils {
    public static void log(String msg) {
        Logger2.debug("YSDK_CG_LOGIN", msg);
    }

    public static void logInfo(String msg) {
        Logger2.info("YSDK_CG_LOGIN", msg);
    }
}
