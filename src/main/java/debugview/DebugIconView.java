package debugview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import debug.DebugManager;

import res.ResourceUtils;

/**
 * Floating debug icon in its own window. Dragging moves it, release snaps it to x = 0, and a tap
 * without movement opens DebugManager's icon action.
 */
public class DebugIconView extends LinearLayout implements View.OnClickListener {
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public ImageView iconImage;
    public boolean isDragging;
    public float downRawX;
    public float downRawY;
    /**
     * Shared by all instances; 0 means not yet read.
     */
    public static int statusBarHeight;
    public float touchOffsetX;
    public float touchOffsetY;
    public float rawX;
    public float rawY;
    public Animation rotateAnimation;

    public DebugIconView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId("com_tencent_ysdk_debug_icon_view"), this);
        iconImage = (ImageView) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_icon_image"));
        layoutParams = new WindowManager.LayoutParams(1000);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.format = (PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // Not focusable and not touch-modal: the icon never takes key focus, and touches outside
        // it reach the windows behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        setOnClickListener(this);
        initAnimation();
    }

    @Override
    public void onClick(View v) {
        DebugManager.getInstance().onIconClick();
    }



    // Drags the floating icon; a touch that does not move past the threshold counts as a click
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rawX = event.getRawX();
        // downRawY subtracts the same height, so the differences in hasMoved are unaffected by it.
        rawY = event.getRawY() - getStatusBarHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                iconImage.startAnimation(rotateAnimation);
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY() - getStatusBarHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging starts only past the threshold, so small finger jitter still counts as
                // a click on release.
                if (hasMoved()) {
                    updatePosition();
                    isDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                iconImage.clearAnimation();
                if (!isDragging) {
                    performClick();
                } else {
                    snapToEdge();
                    isDragging = false;
                }
                break;
            default:
                // Any other action, such as a cancel, ends the drag without snapping.
                isDragging = false;
                break;
        }
        return true;
    }

    public final int getStatusBarHeight() {
        // If the platform dimension is missing the cache stays 0, and the lookup repeats on every
        // call.
        if (statusBarHeight == 0) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    public final void updatePosition() {
        layoutParams.x = (int) (rawX - touchOffsetX);
        // With rawX 300, touchOffsetX 20, rawY 500 and touchOffsetY 30, the icon moves to x 280, y
        // 410.
        layoutParams.y = (int) (rawY - touchOffsetY) - 60;
        windowManager.updateViewLayout(this, layoutParams);
    }

    public final void snapToEdge() {
        // Only x resets; the icon keeps the height it was dropped at.
        layoutParams.x = 0;
        windowManager.updateViewLayout(this, layoutParams);
        setAlpha(1f);
    }

    public void hide() {
        setVisibility(View.GONE);
        if (windowManager != null) {
            windowManager.removeView(this);
        }
        // Cleared so a second hide skips removeView and show fetches the manager again.
        windowManager = null;
    }

    public void show() {
        windowManager = DebugManager.getInstance().getWindowManager();
        setVisibility(View.VISIBLE);
        if (this.getParent() == null) {
            windowManager.addView(this, layoutParams);
        } else {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    public final boolean hasMoved() {
        float disX = Math.abs(rawX - downRawX);
        float disY = Math.abs(rawY - downRawY);
        // With the finger down at (100, 200), a move to (110, 213) counts as moved because 13 > 12
        // on y.
        int paddingMove = 12;
        return disX > paddingMove || disY > paddingMove;
    }

    public final void initAnimation() {
        if (rotateAnimation == null) {
            // Spins counter-clockwise about the centre. The linear interpolator keeps speed
            // constant across repeats, and the spin runs until ACTION_UP clears it.
            rotateAnimation = new RotateAnimation(359,
                    0,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(800);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
        }
    }
}
