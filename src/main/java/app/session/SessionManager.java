/*
 * A singleton owns one LoginStore. LoginStore keeps the login's visitor flag and open id in the
 * private "ysdk_session" SharedPreferences. It looks up the preferences through the framework
 * context on every call, so that context must exist before any save or read.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.ysdk.shell.framework.d;

/**
 * The SDK's record of the last login the server confirmed.
 */
public class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();
    public final LoginStore loginStore = new LoginStore();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public LoginStore getLoginStore() {
        return loginStore;
    }

    public static class LoginStore {
        public SharedPreferences prefs() {
            return d.k().e().getSharedPreferences("ysdk_session", Context.MODE_PRIVATE);
        }

        public void saveLogin(boolean isVisitor, String openId) {
            // apply writes to disk in the background, but getOpenId sees the new value at once.
            prefs().edit().putBoolean("is_visitor", isVisitor).putString("open_id", openId).apply();
        }

        public String getOpenId() {
            // Returns "" until a login has been saved.
            return prefs().getString("open_id", "");
        }
    }
}
