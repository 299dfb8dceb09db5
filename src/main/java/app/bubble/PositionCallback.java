package app.bubble;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Touch handling and notch rules of the floating icon's window.
 */
public interface PositionCallback {
    Rect getNotchRect();

    void setNotchSupported(boolean notchSupported);

    void setLayoutParams(WindowManager.LayoutParams layoutParams);

    // Keeps a dragged point clear of the notch.
    void clampToNotch(View view, Point point);

    // Moves a point flush with an edge out of the notch.
    void snapToNotch(View view, Point point);

    void onTouch(View view, MotionEvent event);

    interface Listener {
        void onDrag(int x, int y);

        void onDragEnd(int x, int y, int edge);

        void onPress();

        void onClick(View view);

        void onCancel();
    }
}
