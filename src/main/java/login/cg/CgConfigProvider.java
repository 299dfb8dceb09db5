package login.cg;

import app.log3.Logger2;

/**
 * Holds the init info the cloud client sent last.
 */
public class CgConfigProvider {
    public static volatile CgInitInfo initInfo;

    public static CgInitInfo getInitInfo() {
        return initInfo;
    }

    public static void applyInitInfo(CgInitInfo cgInitInfo) {
        Logger2.info("YSDK_CG_LOGIN", "applyInitInfo " + cgInitInfo);
        initInfo = cgInitInfo;
    }
}
