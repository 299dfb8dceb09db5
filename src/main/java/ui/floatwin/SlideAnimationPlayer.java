/*
 * Plays a peek animation for a floating icon at a screen edge: the window moves in while fading to
 * full opacity, waits, then moves back while fading to 0.35. play picks a start and an end value
 * on the x axis for left and right or on the y axis for top and bottom. createSequence chains
 * three stages: a 300 ms move with fade-in, a 500 ms delay, and a 300 ms move back with fade-out.
 * Screen size and margin are read once in the constructor.
 */
package ui.floatwin;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import com.tencent.ysdk.shell.framework.d;

import app.bubble.AnimationPlayer;
import app.bubble.FloatIcon;
import app.bubble.PositionCallback;
import display.DisplayUtils;
import app.util2.AnimUtils;

public class SlideAnimationPlayer implements AnimationPlayer {
    private PositionCallback callback;
    private AnimatorSet animatorSet;
    private Point position = new Point();
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    /**
     * Final and set at construction, so later display changes are not seen.
     */
    private final int screenWidth ;
    private final int screenHeight ;

    private int margin;

    public SlideAnimationPlayer(WindowManager.LayoutParams layoutParams,
                                WindowManager windowManager,
                                PositionCallback callback) {
        this.layoutParams = layoutParams;
        this.windowManager = windowManager;

        this.callback = callback;
        this.margin = DisplayUtils.dp2px(d.k().m(), 8.0F);

        screenWidth = DisplayUtils.getScreenWidth(d.k().b());
        screenHeight = DisplayUtils.getScreenHeight(d.k().b());
    }


    @Override
    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * x and y here are the start and end values along one axis, not a point: the first move goes
     * from x to y and moveBack from y to x, returning the window to where it began. Example: left
     * edge with layoutParams.x = -60 and margin 24 moves -60 to 24 and back.
     */
    private AnimatorSet createSequence(int x, int y, boolean isHorizontal, View view) {
        final Animator move = AnimUtils.createWindowMoveAnimator(view, layoutParams, windowManager, isHorizontal, x, y);
        final Animator alphaIn = AnimUtils.alphaAnimator(view, 0f, 1f);
        AnimatorSet inAnimate = new AnimatorSet();
        // The duration set on each inner set applies to both of its animators.
        inAnimate.setDuration(300);
        inAnimate.playTogether(move, alphaIn);

        final Animator space = AnimUtils.createDelayAnimator(500);
        final Animator out = AnimUtils.alphaAnimator(view, 1f, 0.35f);
        final Animator moveBack = AnimUtils.createWindowMoveAnimator(view, layoutParams, windowManager, isHorizontal, y, x);

        AnimatorSet outAnimate = new AnimatorSet();
        outAnimate.setDuration(300);
        outAnimate.playTogether(moveBack, out);
        AnimatorSet seq = new AnimatorSet();
        // The stages run one after another, about 1.1 s in all if the delay animator lasts its 500
        // ms.
        seq.playSequentially(inAnimate, space, outAnimate);
        return seq;
    }

    @Override
    public void play(int edge, FloatIcon floatIcon) {
        // Cleared first, so an edge outside 0 to 3 leaves it null and nothing starts.
        animatorSet = null;
        switch (edge) {

            case 0: // left
                int startX = layoutParams.x;
                position.x = startX;
                position.y = layoutParams.y;
                // Only the left case consults the callback, which may move position before it is
                // clamped.
                if (callback != null){
                    callback.snapToNotch(floatIcon.getView(),position);
                }
                // Clamping to 0 means the peek ends at least margin pixels from the left edge.
                if (position.x < 0){
                    position.x = 0;
                }
                animatorSet = createSequence(startX, position.x + margin,true, floatIcon.getView());
                break;
            case 1: // right
                // Starts with half the icon off screen and ends a further half width plus margin
                // inward. Example: 1080 px screen, 120 px icon, 24 px margin moves 1020 to 1020 -
                // 60 - 24 = 936.
                int x = screenWidth - floatIcon.getWidth() /2;
                animatorSet = createSequence(x, x - floatIcon.getWidth() / 2 - margin,true, floatIcon.getView());
                break;
            case 2: // top
                // Top starts from the current y rather than a computed off-screen value and peeks
                // to margin.
                animatorSet = createSequence(layoutParams.y,margin, false, floatIcon.getView());
                break;
            case 3: // bottom
                // Same as right on the y axis: a 1920 px screen, 120 px icon and 24 px margin move
                // 1860 to 1776.
                int y = screenHeight - floatIcon.getHeight() /2;
                animatorSet = createSequence(y,y - floatIcon.getHeight() / 2 - margin,false, floatIcon.getView());
                break;
        }
        if (animatorSet != null){
            animatorSet.start();
        }
    }
}
