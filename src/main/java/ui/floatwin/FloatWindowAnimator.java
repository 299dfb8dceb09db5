/*
 * Slides a floating window to a screen edge while fading it, then saves where it came to rest.
 * play builds a 300 ms set of two animators run together: an alpha fade from 1 to 0.35, and a
 * ValueAnimator on the window's x or y whose target comes from computePosition. Each update writes
 * into the shared layoutParams and pushes it to the WindowManager. When the slide ends, the final
 * x and y are saved against the logged-in user's open_id.
 */
package ui.floatwin;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tencent.ysdk.shell.framework.d;

import app.bubble.EdgeListener;
import app.bubble.FloatIcon;
import app.bubble.OpenIdHelper;
import app.bubble.PositionCallback;
import display.DisplayUtils;
import app.login.UserApi;

public class FloatWindowAnimator implements EdgeListener {
    private PositionCallback callback;
    private AnimatorSet animatorSet;
    /**
     * Reused scratch point: computePosition writes into it and returns it, so each call overwrites
     * the previous result.
     */
    private Point p = new Point();
    private WindowManager.LayoutParams layoutParams;
    /**
     * True while the slide runs, false once it ends.
     */
    private boolean animating;
    private WindowManager windowManager;

    public FloatWindowAnimator(PositionCallback callback,
                               @NonNull WindowManager.LayoutParams layoutParams,
                               @NonNull WindowManager manager) {
        this.callback = callback;
        this.layoutParams = layoutParams;
        this.windowManager = manager;

    }

    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public void play(int edge, FloatIcon floatIcon) {
        // Each call builds a fresh set, and cancel reaches only the most recent one.
        animatorSet = new AnimatorSet();
        Animator alpha = createAlphaAnimator(floatIcon.getView());
        Animator slide = createSlideAnimator(floatIcon.getView(), edge);
        animatorSet.playTogether(alpha, slide);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    @Override
    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }

    }

    /**
     * The coordinate toward the edge is set flush with that edge, the callback may adjust the
     * point, then half the view's measured size is pushed past the edge so half the icon hangs off
     * screen. Example: a right snap on a 1080 px screen with a 120 px wide view, no inset and no
     * callback change gives 1080 - 120 - 0 = 960, then 960 + 60 = 1020.
     */
    private Point computePosition(View view, int edge) {
        final int screenWidth = DisplayUtils.getScreenWidth(d.k().b());
        final int screenHeight = DisplayUtils.getScreenHeight(d.k().b());
        int rightInset = DisplayUtils.getRightInset(d.k().b());

        // Update position field
        p.x = layoutParams.x;
        p.y = layoutParams.y;
        // 更新value
        switch (edge) {
            case 0: // left, also any unknown edge
            default:
                p.x = 0;
                // The callback runs between setting the flush value and adding the overhang, so
                // snapToNotch sees and can change the flush position.
                notifyCallback(view, p);
                // Left example: 0 after the callback, minus half of a 120 px width, gives -60.
                p.x = (int) (p.x - (view.getMeasuredWidth() / 2f));
                break;
            case 1: // right
                p.x = screenWidth - view.getWidth() - rightInset;
                notifyCallback(view, p);
                p.x = (int) (p.x + (view.getMeasuredWidth() / 2f));
                break;
            case 2: // top
                p.y = 0;
                notifyCallback(view, p);
                p.y = (int) (p.y - view.getMeasuredHeight() / 2f);
                break;
            case 3: // bottom
                p.y = screenHeight - view.getMeasuredHeight();

                notifyCallback(view, p);
                p.y = (int) (p.y + (view.getMeasuredHeight() / 2f));

        }

        return p;

    }


    private Animator createAlphaAnimator(View view){
        // Fades to 35% opacity and holds that value after the animation finishes.
        ObjectAnimator alphaAninmator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.35f);
        return alphaAninmator;
    }

    // Left and right edges move along x, top and bottom along y.
    private boolean isHorizontal(int edge){
        return edge == 0 || edge == 1;
    }
    private Animator createSlideAnimator(final View view,final int edge) {
        // The target is computed while the animator is built, not when it starts, so it uses the
        // layoutParams as they are at play time.
        final Point finalPosition = computePosition(view, edge);
        final ValueAnimator releaseAnimator;


        if (isHorizontal(edge)) {
            // Starts from the current x or y so the slide is continuous; only one axis moves.
            releaseAnimator = ValueAnimator.ofFloat(layoutParams.x, finalPosition.x);
        } else {
            releaseAnimator = ValueAnimator.ofFloat(layoutParams.y, finalPosition.y);
        }
        releaseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                // Replaces all flags rather than adding to them: the window stops taking focus,
                // lets touches outside it reach windows behind, and may extend past the screen,
                // which the half-off-screen target needs.
                layoutParams.flags = 0
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                ;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // Cancelling also lands here, since Animator calls onAnimationEnd after
                // onAnimationCancel, so a partly reached position is saved as well.
                OpenIdHelper.saveLocation(UserApi.getInstance().getLoginRecord().open_id,layoutParams.x, layoutParams.y);


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        releaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object obValue = animation.getAnimatedValue();
                // An ofFloat animator yields Float values; the check skips anything else.
                if (obValue instanceof Float){
                    Float cx = (Float) obValue;
                    updatePosition(edge,view,cx);
                }
            }
        });
        return releaseAnimator;

    }

    /**
     * Truncates the animated float to int and applies it at once; an exception from
     * updateViewLayout, such as when the view is no longer attached, is printed and that frame is
     * skipped.
     */
    private void updatePosition(int edge,View view,float value){
        try {
            if (isHorizontal(edge)){
                layoutParams.x = (int) value;
            }else {
                layoutParams.y = (int) value;
            }
            windowManager.updateViewLayout(view,layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * The callback is optional; with none set, the point stays as computed.
     */
    private void notifyCallback(View view, Point p) {
        if (callback != null) {
            callback.snapToNotch(view, p);
        }

    }
}
