package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/*
 * Stand-in for Tencent's GDT ad SDK (not served by any registry; the real SDK fetches ads over the
 * internet): one express ad, a plain view.
 */
public class NativeExpressADView extends FrameLayout {
    private final String posId;

    public NativeExpressADView(Context context, String posId) {
        super(context);
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    public void render() {
    }
}
