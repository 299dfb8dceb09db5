package app.edge;

import android.view.View;

/**
 * Picks the screen edge nearest to the icon: 0 left, 1 right, 2 top, 3 bottom.
 */
public class EdgeCalculator {
    public static int calculateEdge(View view, int x, int y, int orientation) {
        return EdgeUtils.getEdge(view, x, y, null);
    }
}
