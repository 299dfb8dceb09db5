package config;

import com.tencent.ysdk.shell.framework.d;

/**
 * The game's SDK settings.
 */
public class GameConfig {
    /** True while the SDK runs against its test environment. */
    public static boolean isSandbox() {
        return d.k().v();
    }
}
