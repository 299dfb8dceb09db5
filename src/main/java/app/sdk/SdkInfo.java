package app.sdk;

import app.module.Module;
import app.module.ModuleManager;

/**
 * The version the icon module reports with its events and passes to its pages.
 */
public class SdkInfo {
    private static final SdkInfo INSTANCE = new SdkInfo();

    public static SdkInfo getInstance() {
        return INSTANCE;
    }

    // The loaded icon module's version, or "" before it is loaded.
    public String getVersion() {
        Module module = (Module) ModuleManager.getInstance().modules.get("icon");
        return module instanceof IconStateListener ? ((IconStateListener) module).getIconVersion() : "";
    }
}
