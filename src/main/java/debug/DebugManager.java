/*
 * Keeps the debug ball and panel views on one shared instance and stores the chosen environment
 * under the key "env" in the "ysdk_debug" preferences. switchToTest and switchToFormal write that
 * key, clearConfig removes it, and isTestEnv reads it. When nothing is stored, isTestEnv falls
 * back to d.k().v(). getDomain and getConfigText both build on isTestEnv. Views are created on
 * d.k().b(), and preferences are opened from d.k().e().
 */
package debug;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager;

import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.k.f;

import debugview.DebugConfigView;
import debugview.DebugIconView;

/**
 * The SDK's debug tools: the debug ball, its panel and the environment the panel switches. The
 * chosen environment is kept until cleared and read by getDomain; the rest of the SDK takes it on
 * its next start.
 */
public class DebugManager {
    private static final DebugManager INSTANCE = new DebugManager();
    public DebugIconView iconView;
    public DebugConfigView configView;

    public static DebugManager getInstance() {
        return INSTANCE;
    }

    public WindowManager getWindowManager() {
        return d.k().b().getWindowManager();
    }

    public void showFloatingIcon() {
        // Created once and reused on later calls until removeFloatingIcon drops it.
        if (iconView == null) {
            iconView = new DebugIconView(d.k().b());
        }
        iconView.show();
    }

    public void removeFloatingIcon() {
        if (iconView != null) {
            iconView.hide();
            iconView = null;
        }
    }

    public void onIconClick() {
        Activity activity = d.k().b();
        // A panel built for another activity is rebuilt, so it always shows over the current one.
        if (configView == null || configView.getContext() != activity) {
            configView = new DebugConfigView(activity);
        }
        configView.show2();
    }

    public void switchToTest() {
        // commit writes synchronously, so a getDomain call made right after this already sees the
        // new value.
        prefs().edit().putString("env", "test").commit();
    }

    public void switchToFormal() {
        prefs().edit().putString("env", "formal").commit();
    }

    public void clearConfig() {
        prefs().edit().clear().commit();
    }

    public boolean isTestEnv() {
        String env = prefs().getString("env", null);
        // A stored value wins. With nothing stored, because the key was never set or was cleared,
        // d.k().v() decides. Any stored value other than "test", such as "formal", counts as
        // formal.
        return env == null ? d.k().v() : "test".equals(env);
    }

    public String getDomain() {
        return isTestEnv() ? f.TEST_HOST : f.HOST;
    }

    public String getConfigText() {
        d host = d.k();
        // Shows "ysdkconf" when no env is stored, while the domain line still reflects the
        // fallback that isTestEnv applies.
        return "env=" + prefs().getString("env", "ysdkconf") + "\n"
                + "domain=" + getDomain() + "\n"
                + "QQ_APP_ID=" + host.n() + "\n"
                + "WX_APP_ID=" + host.q() + "\n"
                + "OFFER_ID=" + host.l() + "\n"
                + "YSDK_VERSION=" + host.p();
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) d.k().e().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("ysdk_config", text));
    }

    private SharedPreferences prefs() {
        return d.k().e().getSharedPreferences("ysdk_debug", Context.MODE_PRIVATE);
    }
}
