// Stand-in for Tencent YSDK's plugin manager (com.tencent.ysdk, not served by any registry).
// The stand-in host loads no plugin, so the loaded plugin version is 0.
package com.tencent.ysdk.framework.dynamic.manager;

public class PluginManager {
    public static final int PLUGIN_HOST_VERSION = 1;
    private static final PluginManager INSTANCE = new PluginManager();
    private int loadedPluginVersion;

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public int getLoadedPluginVersion() {
        return loadedPluginVersion;
    }
}
