/*
 * Declares the contract the "user" module in ModuleManager must implement to be picked up by
 * UserApi.getService. It covers login, logout, account switching, user queries, Activity lifecycle
 * and Intent forwarding.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;

public interface UserService {
    void setUserListener(UserListener listener);

    void onResume(Activity activity);

    ePlatform getLoginPlatform();

    void localLogin();

    void autoLogin();

    void queryUserInfo(ePlatform platform, UserRelationListener listener);

    boolean switchUser(boolean shouldLogin);

    void onPause(Activity activity);

    void notifyLoginAsync(UserLoginRet ret);

    void login(ePlatform platform);

    void handleIntent(Intent intent);

    ePlatform getStartPlatform();

    void logout();

    /**
     * UserApi.copyLoginRecord copies from this record, and UserApi.getLoginRecord returns it
     * directly.
     */
    UserLoginRet getLoginRecord();

    String getRegisterChannelId();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
