/*
 * Writes the given display-cutout mode into a window's layout parameters.
 */
package app.icon;

import android.view.WindowManager;

public final class CutoutHelper {
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int cutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = cutoutMode;
    }
}
