/*
 * Wraps a cutout rectangle; a null or empty rectangle counts as no notch.
 */
package notch;

import android.graphics.Rect;

public class NotchInfo {
    public final Rect rect;

    public NotchInfo(Rect rect) {
        this.rect = rect;
    }

    public boolean hasNotch() {
        return rect != null && !rect.isEmpty();
    }

    public Rect getNotchRect() {
        return rect;
    }
}
