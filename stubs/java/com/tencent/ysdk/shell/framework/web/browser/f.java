// Stand-in for the YSDK shell's web.browser.f (Tencent YSDK, not served by any registry): makes
// the controller of a page view.
package com.tencent.ysdk.shell.framework.web.browser;

public class f {
    public static e a(int type, FloatWindowWebView view) {
        return new e(view);
    }
}
