package app.bubble;

import com.tencent.ysdk.shell.framework.d;

import icon.view.FullScreenIconInterceptor;
import icon.view.StatusBarIconInterceptor;

/**
 * Builds the icon's touch helper with the status-bar and full-screen notch rules, in that order.
 */
public class PositionCallbackFactory {
    public static PositionCallback create(d host, PositionCallback.Listener listener) {
        IconTouchStrategy strategy = new IconTouchStrategy(host.m(), listener);
        strategy.addChecker(new StatusBarIconInterceptor(host));
        strategy.addChecker(new FullScreenIconInterceptor(host));
        return strategy;
    }
}
