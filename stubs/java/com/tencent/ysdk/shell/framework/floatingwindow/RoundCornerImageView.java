// Stand-in for the YSDK shell's floatingwindow.RoundCornerImageView (Tencent YSDK, not served by
// any registry): the float menu's head picture; drawn as a plain image view.
package com.tencent.ysdk.shell.framework.floatingwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {
    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
