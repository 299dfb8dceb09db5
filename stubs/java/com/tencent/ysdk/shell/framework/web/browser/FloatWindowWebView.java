// Stand-in for the YSDK shell's web.browser.FloatWindowWebView (Tencent YSDK, not served by any
// registry): the float menu's page area, a frame around a plain WebView.
package com.tencent.ysdk.shell.framework.web.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class FloatWindowWebView extends FrameLayout {
    private WebView webView;

    public FloatWindowWebView(Context context) {
        this(context, null);
    }

    public FloatWindowWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The page view. */
    public View b() {
        return webView;
    }

    /** Lays the page out again after the frame was resized. */
    public void h() {
        requestLayout();
    }

    /** Releases the page. */
    public void k() {
        if (webView != null) {
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    WebView page() {
        return webView;
    }
}
