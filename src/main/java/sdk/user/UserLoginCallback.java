/*
 * Declares what a login handler offers: setting the game's UserListener, login and logout, reading
 * the current and last login results, querying relation info, handling activity results and launch
 * intents, and pushing a result out through notifyLogin.
 */
package sdk.user;

import android.content.Intent;

import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.WakeupRet;

public abstract interface UserLoginCallback {
    public abstract void setUserListener(UserListener arg0);

    public abstract void logout();

    public abstract boolean onActivityResult(int arg0, int arg1, Intent arg2);

    public abstract UserLoginRet getLoginRet();

    public abstract void login();

    public abstract UserLoginRet getLastLoginRet();

    public abstract void queryUserInfo(UserRelationListener arg0);

    public abstract WakeupRet handleIntent(Intent arg0);

    public abstract void notifyLogin(UserLoginRet arg0);
}
