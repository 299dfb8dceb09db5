/*
 * Turns raw touch events on the floating icon's view into press, click, drag, drag-end and cancel
 * callbacks on a Listener. A down starts a tap timer and a one-second throttle on the main-thread
 * handler. A move past a 12 px slop drags the icon by the change since the last sample. An up
 * reports a click while the tap timeout is still running, or else computes an edge and a clamped
 * drop position. Registered IconViewInterceptor checkers can adjust positions when notch support
 * is on. setLayoutParams must come before any move or drag end, since those read layoutParams.x
 * and y.
 */
package app.bubble;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import display.DisplayUtils;
import app.edge.EdgeUtils;
import app.log3.Logger2;
import icon.view.IconViewInterceptor;

import java.util.ArrayList;
import java.util.List;

public class IconTouchStrategy implements PositionCallback {

    /**
     * Static, so setNotchSupported on any instance switches notch handling for every instance.
     */
    public static boolean notchSupported = false;
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;
    public float currentX;
    public float currentY;
    /**
     * pressed lasts from a down until the tap timeout or a move, clicked limits onClick to one
     * call per press, and throttled rejects new downs for one second unless a move clears it.
     */
    public boolean pressed;
    public boolean throttled;
    public boolean clicked;
    public static final long tapTimeout = ViewConfiguration.getTapTimeout();
    public Context context;
    public Listener listener;
    public WindowManager.LayoutParams layoutParams;

    /**
     * Checked in insertion order; the first checker whose intercept returns true wins.
     */
    public List notchCheckers = new ArrayList<>();
    public Point tempPoint = new Point();
    /**
     * Bounds of the last matching checker; it keeps its previous value when none matches.
     */
    public android.graphics.Rect notchRect = new android.graphics.Rect();

    // 0x5400: the tap timeout has passed; 0xa800: the one-second throttle after a press has passed.
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x5400:
                    pressed = false;
                    break;

                case 0xa800:
                    throttled = false;
                    break;

                default:
                    break;
            }
        }
    };

    public IconTouchStrategy(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Rect getNotchRect() {
        return notchRect;
    }

    @Override
    public void setNotchSupported(boolean notchSupported) {
        IconTouchStrategy.notchSupported = notchSupported;
    }

    public void addChecker(IconViewInterceptor checker) {
        notchCheckers.add(checker);
    }

    /**
     * Measured from the down position, not the last sample: 13 px from the down point counts as a
     * move, 12 px does not.
     */
    public final boolean isMoved() {
        return Math.abs(currentX - downX) > 12f || Math.abs(currentY - downY) > 12f;
    }

    @Override
    public void setLayoutParams(@NonNull WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    /**
     * A real move cancels both timers, so the following up is handled as a drag end and a new down
     * is accepted at once.
     */
    public final void onMove(@NonNull View view, MotionEvent event) {
        if (pressed || throttled) {
            pressed = false;
            throttled = false;
            handler.removeMessages(0x5400);
            handler.removeMessages(0xa800);
        }
        if (listener != null) {
            // The offset is the change since the previous sample, added to the window's current x.
            // For example params.x 200, lastX 500 and currentX 530 give 230. lastX then advances,
            // so the next move adds only new motion.
            int x = (int) (currentX - lastX);
            int y = (int) (currentY - lastY);
            tempPoint.x = layoutParams.x + x;
            tempPoint.y = layoutParams.y + y;
            lastX = event.getRawX();
            lastY = event.getRawY();
            clampToNotch(view, tempPoint);
            listener.onDrag(tempPoint.x, tempPoint.y);
        }
    }

    /**
     * True while the tap timeout is still running, in which case the up counts as a click; false
     * makes onTouch treat it as a drag end.
     */
    public final boolean handleClick(View view) {
        if (pressed) {
            if (clicked) {
                return true;
            }
            clicked = true;
            handler.removeMessages(0x5400);
            if (listener != null) {
                listener.onClick(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Hands the point to the checkers only when notch support is on. snap is true for snapToNotch
     * and false for clampToNotch. The matched bounds later feed EdgeUtils.getEdge.
     */
    public final void applyNotchRules(@NonNull View view, Point point, boolean snap) {
        if (!notchSupported) {
            Logger2.log("IconViewCommonTouchStrategy", "app not support notch");
            return;
        }
        for (IconViewInterceptor notchChecker : (List<IconViewInterceptor>) notchCheckers) {
                if (notchChecker.intercept(view, point, snap)) {
                    notchRect = notchChecker.getBounds();
                    break;
                }
        }
    }

    /**
     * The drop position is the window position plus the last unapplied change, adjusted for a
     * notch. An edge is picked using the notch bounds, and the position is kept on screen before
     * it is reported.
     */
    public final void onDragEnd(View view) {
        if (listener != null) {
            int x = (int) (currentX - lastX);
            int y = (int) (currentY - lastY);
            tempPoint.x = layoutParams.x + x;
            tempPoint.y = layoutParams.y + y;
            clampToNotch(view, tempPoint);
            int edge = EdgeUtils.getEdge(view, tempPoint.x, tempPoint.y, getNotchRect());
            Logger2.log("IconViewCommonTouchStrategy", "edge : " + edge);
            clampToEdge(edge, view, tempPoint);
            listener.onDragEnd(tempPoint.x, tempPoint.y, edge);
        }
    }

    @Override
    public void clampToNotch(@NonNull View view, Point point) {
        applyNotchRules(view, point, false);
    }

    @Override
    public void snapToNotch(@NonNull View view, Point point) {
        applyNotchRules(view, point, true);
    }

    /**
     * pressed clears after the system tap timeout and throttled after 1000 ms. The down, last and
     * current positions all start at the same point.
     */
    public final void onDown(MotionEvent event) {
        pressed = true;
        clicked = false;
        throttled = true;
        handler.sendEmptyMessageDelayed(0x5400, tapTimeout);
        handler.sendEmptyMessageDelayed(0xa800, 1000);
        if (listener != null) {
            listener.onPress();
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        downX = event.getRawX();
        downY = event.getRawY();
    }

    // Keeps the dropped icon inside the screen; which axes are clamped depends on the edge.
    public final void clampToEdge(int edge, @NonNull View view, Point point) {
        int displayWidth = DisplayUtils.getScreenWidth(context);
        int displayHeight = DisplayUtils.getScreenHeight(context);
        // Edge 0 and unknown edges clamp y to [0, screen height − measured height] and x only at
        // 0. Edge 1 clamps only y, and edge 2 clamps both like edge 0. Edge 3 clamps x to [0,
        // screen width − measured width] and leaves y. Example: height 2000, view 120, y 1950
        // becomes 1880.
        switch (edge) {
            case 0:
            default:
                if (point.y < 0) {
                    point.y = 0;
                } else if (point.y > displayHeight - view.getMeasuredHeight()) {
                    point.y = displayHeight - view.getMeasuredHeight();
                }
                if (point.x < 0) {
                    point.x = 0;
                    return;
                }
                return;
            case 1:
                if (point.y < 0) {
                    point.y = 0;
                } else if (point.y > displayHeight - view.getMeasuredHeight()) {
                    point.y = displayHeight - view.getMeasuredHeight();
                }
                return;
            case 2:
                if (point.x < 0) {
                    point.x = 0;
                }
                if (point.y < 0) {
                    point.y = 0;
                } else if (point.y > displayHeight - view.getMeasuredHeight()) {
                    point.y = displayHeight - view.getMeasuredHeight();
                }
                if (point.x < 0) {
                    point.x = 0;
                    return;
                }
                return;
            case 3:
                if (point.x > displayWidth - view.getMeasuredWidth()) {
                    point.x = displayWidth - view.getMeasuredWidth();
                    return;
                }
                if (point.x < 0) {
                    point.x = 0;
                    return;
                }
                return;
        }
    }

    @Override
    public void onTouch(View view, MotionEvent event) {
        currentX = event.getRawX();
        currentY = event.getRawY();
        switch (event.getAction()) {
            case 0:
                // A throttled down is dropped: no onPress is sent and the down and last positions
                // keep their earlier values.
                if (throttled) {
                    Logger2.log("IconViewCommonTouchStrategy", "isThrottle");
                    return;
                } else {
                    onDown(event);
                    return;
                }
            case 2:
                if (isMoved()) {
                    onMove(view, event);
                    return;
                }
                return;
            case 1:
                if (!handleClick(view)) {
                    onDragEnd(view);
                    return;
                }
                return;
            case 3:
                if (listener != null) {
                    listener.onCancel();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
