// Stand-in for the YSDK shell's web.browser.e (Tencent YSDK, not served by any registry): the
// controller of a FloatWindowWebView. a(url) loads the page and tells the listener it is shown;
// the page's close requests would come through the listener's a(int).
package com.tencent.ysdk.shell.framework.web.browser;

import android.view.View;
import android.webkit.WebView;

public class e {
    public enum a_2 {
        FLOAT_MENU
    }

    public interface b {
        void a();

        void a(int eventType);

        void b();
    }

    private final FloatWindowWebView view;
    private b listener;
    private a_2 scene;
    private boolean loading;

    e(FloatWindowWebView view) {
        this.view = view;
    }

    /** Whether the page shows a loading state. */
    public void a(boolean showLoading) {
        loading = showLoading;
    }

    public void a(a_2 scene) {
        this.scene = scene;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    public void a(String url) {
        WebView page = view == null ? null : view.page();
        if (page == null) {
            return;
        }
        page.loadUrl(url);
        if (listener != null) {
            listener.b();
        }
    }

    public void b(boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
