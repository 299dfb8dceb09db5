/*
 * Pulls cloud settings and remote config for a platform, either on request or automatically after
 * a login notification. The singleton's constructor registers a LoginCallback with UserApi, so
 * automatic pulls start only once getInstance has been called at least once.
 */
package sdk.cloud;

import com.tencent.ysdk.module.user.UserLoginRet;

import app.login.LoginNotifyListener;
import app.login.UserApi;
import config.ConfigManager;
import ysdk.settings.SettingsManager;

public class LoginCloudManager {

    private volatile static LoginCloudManager instance;

    private LoginCloudManager() {
        // Registered a single time, since the constructor runs only for the one instance.
        UserApi.addInnerListener(new LoginCallback());//注册内部监听
    }


    public static LoginCloudManager getInstance() {
        if (instance == null) {
            synchronized (LoginCloudManager.class) {
                if (instance == null) {
                    instance = new LoginCloudManager();
                }
            }
        }
        return instance;
    }

    public void pullSettings(int platform) {
        // Settings are pulled before config is requested, both with the same platform value.
        SettingsManager.getInstance().pullCloudSettings(platform);
        ConfigManager.getInstance().requestConfig(platform);
    }

    private class LoginCallback implements LoginNotifyListener {

        @Override
        public void OnLoginNotify(UserLoginRet userLoginRet) {
            // Only a login result with ret and flag both 0 triggers a pull, and that pull always
            // uses platform 1.
            if (userLoginRet.ret == 0 && userLoginRet.flag == 0) {
                pullSettings(1);
            }
        }
    }
}
