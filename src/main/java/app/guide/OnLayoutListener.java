/*
 * Callback that hands the implementer a guide-layer View together with its Controller.
 */
package app.guide;

import android.view.View;

/**
 * 提供引导层View操作
 */
public interface OnLayoutListener {

    void onLayoutView(View view, com.app.hubert.guide.core.Controller controller);
}
