/*
 * Builds Animator objects for fading a view, for waiting, and for sliding a window-attached view.
 * Sliding works by rewriting the x or y of its WindowManager.LayoutParams on each frame. The
 * update listener of createWindowMoveAnimator calls updateWindowPosition, which forwards to
 * applyWindowPosition. That method writes the truncated position and pushes the params to the
 * WindowManager.
 */
package app.util2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

public class AnimUtils {
  public static Animator alphaAnimator(View v, float from, float to) {
    return ObjectAnimator.ofFloat(v, View.ALPHA, from, to);
  }

  public static void updateWindowPosition(boolean isPosX, View v,
      WindowManager.LayoutParams wl, WindowManager manager, float pos) {
    AnimUtils.applyWindowPosition(isPosX, v, wl, manager, pos);
  }


  /**
   * Animates from 0 to 0, so it changes nothing and only takes up t milliseconds.
   */
  public static Animator createDelayAnimator(long t) {
    ValueAnimator dummy = ValueAnimator.ofFloat(0f, 0f);
    dummy.setDuration(t);
    return dummy;
  }

  public static void applyWindowPosition(boolean isX, View v,
      WindowManager.LayoutParams wl, WindowManager manager, float pos) {
    if (isX) {
      // The int cast truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3.
      wl.x = (int) pos;
    } else {
      wl.y = (int) pos;
    }
    // updateViewLayout throws IllegalArgumentException when the view is not attached to this
    // manager; ignoring it lets a running animation continue after the view is removed.
    try {
      manager.updateViewLayout(v, wl);
    } catch (IllegalArgumentException ignored) {
    }
  }

  public static Animator createWindowMoveAnimator(final View v,
      final WindowManager.LayoutParams wl, final WindowManager manager,
      final boolean isX, float from, float to) {
    ValueAnimator animator = ValueAnimator.ofFloat(from, to);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // ofFloat yields Float values, so this check only filters out other types before the cast.
        if (valueAnimator.getAnimatedValue() instanceof Float) {
          float pos = (Float) valueAnimator.getAnimatedValue();
          updateWindowPosition(isX, v, wl, manager, pos);
        }
      }
    });
    return animator;
  }
}
