/*
 * Maps login mode numbers to handler instances; the map is built once in a static block and shared
 * by all callers.
 */
package login.cg;

import android.util.SparseArray;

import loginhandler.DefaultLoginHandler;
import loginhandler.LoginModeFiveHandler;
import loginhandler.LoginModeOneHandler;
import loginhandler.LoginModeSixHandler;

public class LoginHandlerRegistry {

    public static final SparseArray<LoginHandler> handlers = new SparseArray<>();
    static {
        // Modes -1, 4 and 7 each get their own DefaultLoginHandler instance, while modes 1, 5 and
        // 6 have dedicated handler classes.
        handlers.put(-1, new DefaultLoginHandler());
        handlers.put(1, new LoginModeOneHandler());
        handlers.put(4, new DefaultLoginHandler());
        handlers.put(5, new LoginModeFiveHandler());
        handlers.put(6, new LoginModeSixHandler());
        handlers.put(7, new DefaultLoginHandler());
    }

    // Falls back to the handler registered under -1 for unknown login modes
    public static LoginHandler getHandler(int loginMode){
        // For example, modes 0, 2 and 3 are not registered, so they receive the
        // DefaultLoginHandler stored under -1.
        LoginHandler handler = handlers.get(loginMode);

        return handler == null ? handlers.get(-1) : handler;
    }

}
