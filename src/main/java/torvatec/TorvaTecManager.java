/*
 * Singleton that forwards the launch-gift calls to a provider found in the ModuleManager under
 * "torvaTec". Each interface method fetches the provider through getProvider, and does nothing or
 * returns false when no such module is registered.
 */
package torvatec;

import app.module.Module;
import app.module.ModuleManager;

import com.tencent.ysdk.module.launchgift.ILaunchGiftApi;
import com.tencent.ysdk.module.launchgift.OnLaunchGiftListener;

public class TorvaTecManager implements ILaunchGiftApi {
    /**
     * Public and set only by getProvider; TorvaTecUtil reads it directly.
     */
    public TorvaTecProvider provider = null;

    public static volatile TorvaTecManager INSTANCE = null;

    /**
     * Double-checked locking: INSTANCE is volatile, so a thread that skips the lock sees a fully
     * built object.
     */
    public static TorvaTecManager getInstance() {
        if (INSTANCE == null) {
            synchronized (TorvaTecManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TorvaTecManager();
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public boolean checkTorvaTec() {
        TorvaTecProvider api = getProvider();
        if (api != null) {
            return api.checkTorvaTec();
        } else {
            return false;
        }
    }

    @Override
    public void regOnTorvaTecListener(OnLaunchGiftListener listener) {
        TorvaTecProvider api = getProvider();
        if (api != null) api.regOnTorvaTecListener(listener);
    }

    @Override
    public void setGameUID(String tapTapGameUid) {
        TorvaTecProvider api = getProvider();
        if (api != null) api.setGameUID(tapTapGameUid);
    }

    @Override
    public void showTorvaTecView() {
        TorvaTecProvider api = getProvider();
        if (api != null) api.showTorvaTecView();
    }

    // Lazily looks up the "torvaTec" module and caches it once found.
    public final TorvaTecProvider getProvider() {
        if (provider != null) {
            return provider;
        }
        // A failed lookup is not cached, so later calls retry until the module is registered. A
        // module of another type leaves provider null.
        ModuleManager moduleManager = ModuleManager.getInstance();
        if (moduleManager != null) {
            Module module = moduleManager.getModule("torvaTec");
            if (module instanceof TorvaTecProvider) {
                provider = ((TorvaTecProvider) module);
            }
        }
        return provider;
    }
}
