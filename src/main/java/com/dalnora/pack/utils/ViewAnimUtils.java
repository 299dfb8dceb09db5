/*
 * Two view helpers: hideView stops and hides a visible view, and pulseView shows a view and starts
 * an endless scale pulse on it.
 */
package com.dalnora.pack.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class ViewAnimUtils {
    public static  void hideView(View view) {
        // 0 is View.VISIBLE and 8 is View.GONE, so only a view that is currently visible is
        // changed. A null view is ignored.
        if (view != null && view.getVisibility() == 0) {
            view.clearAnimation();
            view.setVisibility(8);
        }
    }

    public static void pulseView(View view, boolean down) {

        // A down pulse runs 0.8, 0.95, 0.8, and any other pulse runs 1.0, 1.15, 1.0. Each cycle
        // takes 500 ms.
        float scale = down ? 0.8f : 1.0f;
        float scaleMax = down ? 0.95f : 1.15f;

        view.setVisibility(0);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale, scaleMax, scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale, scaleMax, scale);
        // Both axes repeat forever, and the set is not returned to the caller.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleX).with(scaleY);

        // Raises the view above its siblings so the enlarged pulse draws on top of them.
        view.bringToFront();

        animatorSet.start();
    }
}
