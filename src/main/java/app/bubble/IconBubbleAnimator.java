/*
 * Animates a floating icon window into a wider bubble and back by rewriting its WindowManager
 * layout params and the sizes of the icon views inside it. show checks that the icon's view is
 * visible and attached, sets the text on a TextIcon, then plays an expand step followed by a size
 * step. The expand step resizes and slides the window to a spot computed from edge and
 * orientation, and the size step reports widths from bubbleHeight to bubbleWidth to the listener.
 * hide plays a shrinking size step, then a collapse step that restores the icon sizes and moves
 * the window back to targetPoint, the position saved when show started. The animating flag is set
 * and cleared by each AnimatorSet, and only show checks it.
 */
package app.bubble;

import floatmenu.icon.text.TextIcon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import app.device.id.DeviceInfo2;
import display.DisplayUtils;
import app.log3.Logger2;

import com.tencent.ysdk.shell.framework.d;

public class IconBubbleAnimator implements BubbleAnimator {

    /**
     * The params passed in at construction; every animation frame writes x, y, width or height
     * here and pushes them with updateViewLayout.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Window position captured when a show set starts; the collapse step interpolates back to it,
     * and before any show it is (0, 0).
     */
    public Point targetPoint = new Point();
    public int iconMargin;
    /**
     * True from the start to the end of a show or hide AnimatorSet; show returns early while it is
     * set.
     */
    public boolean animating = false;
    /**
     * Pixel sizes fixed in the constructor: bubbleWidth × bubbleHeight is the open bubble,
     * smallSize and iconSize are the icon image in the bubble and at rest, and bubbleIconSize is
     * the resting size of the image's parent.
     */
    public int bubbleHeight;
    public int bubbleWidth;
    public int smallSize;
    public int iconSize;
    public int bubbleIconSize;
    public BubbleAnimator.Listener listener;

    /**
     * Converts every dp constant once with DisplayUtils.dp2px, so these sizes do not follow a
     * later change in display density.
     */
    public IconBubbleAnimator(@NonNull WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        iconMargin = DisplayUtils.dp2px(d.k().e(), 7f);
        bubbleHeight = DisplayUtils.dp2px(d.k().e(), 52f);
        bubbleWidth = DisplayUtils.dp2px(d.k().e(), 139f);
        smallSize = DisplayUtils.dp2px(d.k().e(), 26f);
        iconSize = DisplayUtils.dp2px(d.k().e(), 20f);
        bubbleIconSize = DisplayUtils.dp2px(d.k().e(), 44f);
    }

    @Override
    public boolean isAnimating() {
        return animating;
    }

    /**
     * Bubble placement used for orientation 2: moves point, which starts as the window's top-left,
     * to the bubble's target position for the given edge. Edges other than 0, 1 and 2 leave point
     * unchanged.
     */
    public final void calculateSidePosition(int edge, @NonNull FloatIcon floatIcon, Point point, int viewWidth, int viewHeight, int displayWidth) {
        switch (edge) {
            case 0:
                // Without a touch handler there is no notch snapping, so point stays exactly where
                // it was.
                if (floatIcon.getTouchHandler() == null) {
                    return;
                }
                floatIcon.getTouchHandler().snapToNotch(floatIcon.getView(), point);
                // Clamps a snapped x that went negative back to 0 before adding the margin, so the
                // bubble starts iconMargin from the left of the display.
                if (point.x < 0) {
                    point.x = 0;
                }
                point.x += iconMargin;
                break;
            case 1:
                point.x = displayWidth - iconMargin - bubbleWidth;
                break;
            case 2:
                // Pins the bubble iconMargin from the right side when it would overflow; otherwise
                // it centers a bubbleHeight-wide square on the view. This case sets y to the
                // margin and skips the vertical centering below.
                if (point.x + bubbleWidth + iconMargin > displayWidth) {
                    point.x = displayWidth - iconMargin - bubbleWidth;
                } else {
                    point.x = (int) (point.x + (viewWidth / 2f - bubbleHeight / 2f));
                }
                point.y = iconMargin;
                return;
            default:
                return;
        }
        // Centers the bubble vertically on the view: y 300, viewHeight 88 and bubbleHeight 104
        // give 300 + 44 − 52 = 292.
        point.y = (int) (point.y + (viewHeight / 2f - bubbleHeight / 2f));
    }

    /**
     * Plays the size step, then the collapse step. The listener receives onAnimStart twice, once
     * for the set and once for the size step, then onCollapseStart, then onHideEnd.
     */
    public final void playHideAnimation(@NonNull FloatIcon floatIcon) {
        Animator collapseAnimator;
        // With isShow false this step only reports widths from bubbleWidth down to bubbleHeight
        // through onSizeChanged; it does not resize the window.
        ValueAnimator sizeAnimator = createSizeAnimator(floatIcon, bubbleWidth, bubbleHeight, false);
        // Built now, so it captures layoutParams.x and y before the size step; the size step does
        // not move the window, so those values still hold when collapse begins.
        collapseAnimator = createCollapseAnimator(floatIcon);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playSequentially(sizeAnimator, collapseAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (listener != null) {
                    listener.onHideEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                if (listener != null) {
                    listener.onAnimStart();
                }
            }
        });
        animatorSet.start();
    }

    @Override
    public void show(FloatIcon floatIcon, String content) {
        if (animating) {
            return;
        }
        if (floatIcon == null || floatIcon.getView() == null || floatIcon.getView().getVisibility() != View.VISIBLE
                || floatIcon.getView().getParent() == null) {
            return;
        }
        if (floatIcon instanceof TextIcon) {
            ((TextIcon) floatIcon).setText(content);
        }
        playShowAnimation(floatIcon);
    }

    /**
     * Captures the window position before anything moves. When the set starts, that position is
     * copied to targetPoint so hide can return there. The listener then gets onShowStart, the
     * expand step's prepareShow and showContent, onAnimStart and onShowEnd.
     */
    public final void playShowAnimation(@NonNull FloatIcon floatIcon) {
        ValueAnimator animator;
        final int edge = floatIcon.getEdge();
        final int x = this.layoutParams.x;
        final int y = this.layoutParams.y;
        // The destination is computed while building this step, from the same x and y that later
        // become targetPoint.
        Animator animator2 = createExpandAnimator(floatIcon, edge, x, y, this.layoutParams.width, this.layoutParams.height);
        // Reports widths from bubbleHeight up to bubbleWidth; when it starts it sets the window to
        // the full bubble size.
        animator = createSizeAnimator(floatIcon,this.bubbleHeight, this.bubbleWidth, true);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                targetPoint.x = x;
                targetPoint.y = y;
                animating = true;
                if (listener != null) {
                    listener.onShowStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (listener != null) {
                    listener.onShowEnd();
                }
            }
        });
        animatorSet.playSequentially(animator2, animator);
        animatorSet.start();
    }

    /**
     * Interpolates the window params linearly by the animated fraction, for example from 88 to 104
     * at fraction 0.5 gives 96. It only writes the params; the caller pushes them.
     */
    public final void applySize(@NonNull FloatIcon floatIcon, ValueAnimator animation, int width, int height, int targetWidth, int targetHeight, @NonNull WindowManager.LayoutParams layoutParams) {
        height = (int) (height + ((targetHeight - height) * animation.getAnimatedFraction()));
        layoutParams.width = (int) (width + ((targetWidth - width) * animation.getAnimatedFraction()));
        layoutParams.height = height;
    }

    // Orientation 1 lays the bubble out with calculateTopPosition, 2 with calculateSidePosition.
    public final void calculatePosition(int edge, @NonNull FloatIcon icon, Point point, int viewWidth, int viewHeight, int screenWidth) {
        switch (DeviceInfo2.getOrientation(getActivity())) {
            case 1:
                calculateTopPosition(edge, icon, point, viewWidth, viewHeight, screenWidth);
                return;
            case 2:
                calculateSidePosition(edge,icon,point,viewWidth,viewHeight,screenWidth);
                return;
            // Any other orientation value leaves point unchanged, so the expand step then changes
            // only the sizes.
            default:
                return;
        }
    }

    // Moves the window from (startX, startY) towards (targetX, targetY) by the animated fraction.
    public final void applyPosition(ValueAnimator animation, int targetX, int targetY, int edge, int startX, int startY, WindowManager.LayoutParams layoutParams) {
        // Edges 0 to 2 move the window; for example start 100, target 20 and fraction 0.25 give
        // 100 + 0.25 × (−80) = 80. Any other edge leaves the position as it is.
        switch (edge) {
            case 0:
            case 1:
            case 2:
                layoutParams.x = (int) (startX + (animation.getAnimatedFraction() * (targetX - startX)));
                layoutParams.y = (int) (startY + (animation.getAnimatedFraction() * (targetY - startY)));
                return;
            default:
                return;
        }
    }

    /**
     * Same linear step as applyPosition but toward targetPoint and with no edge check.
     */
    public final void interpolatePositionToTarget(ValueAnimator animation, int startedX, int startedY, WindowManager.LayoutParams layoutParams) {
        layoutParams.x = (int) (startedX + ((targetPoint.x - startedX) * animation.getAnimatedFraction()));
        layoutParams.y = (int) (startedY + ((targetPoint.y - startedY) * animation.getAnimatedFraction()));
    }

    /**
     * Sizes a view inside the window by the animated fraction and reapplies its params with
     * setLayoutParams so it is laid out again; 40 to 52 at fraction 0.5 gives 46.
     */
    public final void applyViewSize(@NonNull View view, ValueAnimator animation, int startedWidth, int startedHeight, int targetWidth, int targetHeight) {
        startedHeight = (int) (startedHeight + ((targetHeight - startedHeight) * animation.getAnimatedFraction()));
        ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
        layoutparams.width = (int) (startedWidth + ((targetWidth - startedWidth) * animation.getAnimatedFraction()));
        layoutparams.height = startedHeight;
        Logger2.log("ShowIconBubbleAnimatorImpl", "width : " + layoutparams.width + " , height : " + layoutparams.height);
        view.setLayoutParams(layoutparams);
    }

    @Override
    public void resetSize(FloatIcon floatIcon) {
        ViewGroup.LayoutParams layoutParams2;
        ViewParent parent = floatIcon.getIconImage().getParent();
        if (parent instanceof ViewGroup) {
            layoutParams2 = ((ViewGroup) parent).getLayoutParams();
            layoutParams2.width = bubbleIconSize;
            layoutParams2.height = bubbleIconSize;
        }
        layoutParams2 = floatIcon.getIconImage().getLayoutParams();
        layoutParams2.width = this.iconSize;
        layoutParams2.height = this.iconSize;
    }

    @Override
    public void setListener(BubbleAnimator.Listener livePlusFloatBubbleAnimatorListener) {
        this.listener = livePlusFloatBubbleAnimatorListener;
    }

    /**
     * A 500 ms integer animator whose frames only forward the current value to onSizeChanged. With
     * isShow true, its start sets the window to bubbleWidth × bubbleHeight, so the window is at
     * full bubble size for the whole step.
     */
    public final ValueAnimator createSizeAnimator(FloatIcon floatIcon, int from, int to, final boolean isShow) {
        ValueAnimator ofInt = ValueAnimator.ofInt(from, to);
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt produces Integer values, which makes the cast hold.
                Object animatedValue = animation.getAnimatedValue();
                if (listener != null) {
                    listener.onSizeChanged((Integer) animatedValue);
                }
            }
        });
        ofInt.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimStart();
                }
                if (!isShow) {
                    return;
                }
                layoutParams.width = bubbleWidth;
                layoutParams.height = bubbleHeight;
                obtainWindowManager().updateViewLayout(floatIcon.getView(), layoutParams);
            }
        });
        ofInt.setDuration(500);
        return ofInt;
    }

    /**
     * Looked up on each call, so updates go to the window manager of whatever activity getActivity
     * returns at that moment.
     */
    public final WindowManager obtainWindowManager() {
        return getActivity().getWindowManager();
    }

    public final Activity getActivity() {
        return d.k().b();
    }

    /**
     * Computes the destination once, then over 400 ms interpolates each frame. The window goes
     * from width × height to a bubbleHeight square, the image's parent from bubbleIconSize to
     * bubbleHeight, the image from iconSize to smallSize, and the position from (startedX,
     * startedY) to the destination. The ofFloat range only drives the fraction; its values are
     * never read.
     */
    public final Animator createExpandAnimator(@NonNull final FloatIcon floatIcon, final int edge, final int startedX, final int startedY, final int width, int height) {
        final Point point = new Point(startedX, startedY);
        calculatePosition(edge, floatIcon, point, width, height, DisplayUtils.getDisplayWidth(getActivity()));
        ValueAnimator ofFloat = ValueAnimator.ofFloat(width, bubbleHeight);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applySize(floatIcon, animation, width, height, bubbleHeight, bubbleHeight, layoutParams);
                if (floatIcon.getIconImage().getParent() instanceof View) {
                    applyViewSize((View) floatIcon.getIconImage().getParent(), animation, bubbleIconSize, bubbleIconSize, bubbleHeight, bubbleHeight);
                }
                applyViewSize(floatIcon.getIconImage(), animation, iconSize, iconSize, smallSize, smallSize);
                applyPosition(animation, point.x, point.y, edge, startedX, startedY, layoutParams);
                obtainWindowManager().updateViewLayout(floatIcon.getView(), layoutParams);
            }
        });
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // These run once when the step starts, before the first resized frame.
                floatIcon.prepareShow();
                floatIcon.showContent();
            }
        });
        ofFloat.setDuration(400);
        return ofFloat;
    }

    /**
     * Bubble placement used for orientation 1. Edge 0 puts x at the margin, edge 1 keeps x unless
     * it must be pinned, and both center vertically below. Edge 2 snaps around a notch, lowers y
     * by the margin, and then pins or centers x. Other edges, and edge 2 without a touch handler,
     * leave point unchanged.
     */
    public final void calculateTopPosition(int edge,@NonNull FloatIcon floatIcon, Point point, int viewWidth, int viewHeight, int displayWidth) {
        switch (edge) {
            case 0:
                point.x = iconMargin;
                break;
            case 1:
                // Pins only on overflow: display 1080, bubble 278, margin 14 and x 900 give 1192 >
                // 1080, so x becomes 1080 − 14 − 278 = 788.
                if (point.x + bubbleWidth + iconMargin > displayWidth) {
                    point.x = displayWidth - iconMargin - bubbleWidth;
                    break;
                }
                break;
            case 2:
                if (floatIcon.getTouchHandler() == null) {
                    return;
                }
                floatIcon.getTouchHandler().snapToNotch(floatIcon.getView(), point);
                point.y += iconMargin;
                if (point.x + bubbleWidth + iconMargin > displayWidth) {
                    point.x = displayWidth - iconMargin - bubbleWidth;
                    return;
                } else {
                    point.x = (int) (point.x + (viewWidth / 2f - bubbleHeight / 2f));
                    return;
                }
            default:
                return;
        }
        point.y = (int) (point.y + (viewHeight / 2f - bubbleHeight / 2f));
    }

    /**
     * Reverse of the expand step over 400 ms. The image goes from smallSize to iconSize, its
     * parent from bubbleHeight to bubbleIconSize, the window from a bubbleHeight square to a
     * bubbleIconSize square, and the position to targetPoint. The ofInt range only drives the
     * fraction.
     */
    public final Animator createCollapseAnimator(@NonNull final FloatIcon floatIcon) {
        final int x = layoutParams.x;
        final int y = layoutParams.y;
        ValueAnimator ofInt = ValueAnimator.ofInt(bubbleHeight, floatIcon.getCollapseSize());
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyViewSize(floatIcon.getIconImage(), animation, smallSize, smallSize, iconSize, iconSize);
                if (floatIcon.getIconImage().getParent() instanceof View) {
                    applyViewSize((View) floatIcon.getIconImage().getParent(), animation, bubbleHeight, bubbleHeight, bubbleIconSize, bubbleIconSize);
                }
                applySize(floatIcon, animation, bubbleHeight, bubbleHeight, bubbleIconSize, bubbleIconSize, layoutParams);
                interpolatePositionToTarget(animation, x, y, layoutParams);
                obtainWindowManager().updateViewLayout(floatIcon.getView(), layoutParams);
            }
        });
        ofInt.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Sets the window back to the full bubble size for the first frame, then announces
                // onCollapseStart.
                layoutParams.width = bubbleWidth;
                layoutParams.height = bubbleHeight;
                obtainWindowManager().updateViewLayout(floatIcon.getView(), layoutParams);
                if (listener != null) {
                    listener.onCollapseStart();
                }
            }
        });
        ofInt.setDuration(400);
        return ofInt;
    }

    @Override
    public void hide(FloatIcon floatIcon) {
        // Runs whether or not animating is set.
        playHideAnimation(floatIcon);
    }
}
