package loginhandler;

import login.cg.CgInfo;
import login.cg.LoginCallback;
import login.cg.LoginHandler;
import login.cg.LoginResult;

/**
 * Modes with no server check of their own: the launch info itself is the result, and the module
 * decides by its mode whether it can log in with it.
 */
public class DefaultLoginHandler implements LoginHandler {
    @Override
    public void handle(CgInfo cgInfo, LoginCallback callback) {
        LoginResult result = LoginResult.fromInfo(cgInfo);
        result.setTimestamp(System.currentTimeMillis() / 1000L);
        callback.onSuccess(result);
    }
}
