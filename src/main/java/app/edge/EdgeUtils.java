package app.edge;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import app.bubble.FloatIcon;

/**
 * Edge of a dropped icon: 0 left, 1 right, 2 top, 3 bottom, whichever is nearest to its centre.
 * A non-empty rect (the bounds a notch interceptor left) replaces the screen as the area.
 */
public class EdgeUtils {
    public static int getEdge(View view, int x, int y, Rect bounds) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        if (bounds != null && !bounds.isEmpty()) {
            return nearestEdge(view, x - bounds.left, y - bounds.top, bounds.width(), bounds.height());
        }
        return nearestEdge(view, x, y, dm.widthPixels, dm.heightPixels);
    }

    static int nearestEdge(View view, int x, int y, int width, int height) {
        int w = view instanceof FloatIcon ? ((FloatIcon) view).getIconWidth() : view.getMeasuredWidth();
        int h = view instanceof FloatIcon ? ((FloatIcon) view).getIconHeight() : view.getMeasuredHeight();
        int cx = x + w / 2;
        int cy = y + h / 2;
        int[] distance = {cx, width - cx, cy, height - cy};
        int edge = 0;
        for (int i = 1; i < distance.length; i++) {
            if (distance[i] < distance[edge]) {
                edge = i;
            }
        }
        return edge;
    }
}
