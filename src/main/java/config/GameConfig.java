package config;

import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.g.a_2;

/**
 * The game's SDK settings.
 */
public class GameConfig {
    /** True while the SDK runs against its test environment. */
    public static boolean isSandbox() {
        return d.k().v();
    }

    /** True when the SDK config names a pay id (YSDK_PAY_ID) to use instead of the game's. */
    public static boolean isPayIdOverridden() {
        return !a_2.a("YSDK_PAY_ID", "").isEmpty();
    }

    public static String getPayIdOverride() {
        return a_2.a("YSDK_PAY_ID", "");
    }
}
