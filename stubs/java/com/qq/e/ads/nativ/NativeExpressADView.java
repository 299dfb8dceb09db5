package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/*
 * Stand-in for Tencent's GDT ad SDK (not served by any registry; the real SDK fetches ads over the
 * internet): one express ad, a plain view.
 */
public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }
}
