/*
 * Both factories return a Notch lambda that calls cutout with a different band flag, so each
 * getInfo call reads the window insets afresh.
 */
package notch;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Reads the display cutout of the activity's window. The status-bar source gives the band the
 * cutout takes along its edge; the full-screen source the cutout's own bounds.
 */
public class NotchProvider {
    public static Notch getStatusBarNotch() {
        return activity -> new NotchInfo(cutout(activity, true));
    }

    public static Notch getFullScreenNotch() {
        return activity -> new NotchInfo(cutout(activity, false));
    }

    static Rect cutout(Activity activity, boolean band) {
        Rect rect = new Rect();
        // Before API 28, or with no activity or window, an empty Rect is returned, so hasNotch is
        // false.
        if (activity == null || Build.VERSION.SDK_INT < 28 || activity.getWindow() == null) {
            return rect;
        }
        View decor = activity.getWindow().getDecorView();
        // getRootWindowInsets is null while the decor view is detached, so a call made too early
        // also yields an empty rect.
        WindowInsets insets = decor.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        if (cutout == null) {
            return rect;
        }
        // All cutout rects merge into one bounding rect. For example, (100,0,200,80) and
        // (500,0,600,80) union to (100,0,600,80).
        for (Rect r : cutout.getBoundingRects()) {
            rect.union(r);
        }
        // The band is set by the first edge with a nonzero safe inset, checked top, left, bottom,
        // then right. It spans the full decor width or height, so a top inset of 80 on a 1080-wide
        // decor gives (0,0,1080,80).
        if (band && !rect.isEmpty()) {
            if (cutout.getSafeInsetTop() > 0) {
                rect.set(0, 0, decor.getWidth(), cutout.getSafeInsetTop());
            } else if (cutout.getSafeInsetLeft() > 0) {
                rect.set(0, 0, cutout.getSafeInsetLeft(), decor.getHeight());
            } else if (cutout.getSafeInsetBottom() > 0) {
                rect.set(0, decor.getHeight() - cutout.getSafeInsetBottom(), decor.getWidth(), decor.getHeight());
            } else if (cutout.getSafeInsetRight() > 0) {
                rect.set(decor.getWidth() - cutout.getSafeInsetRight(), 0, decor.getWidth(), decor.getHeight());
            }
        }
        return rect;
    }
}
