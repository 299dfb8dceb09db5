/*
 * Gives empty start and repeat callbacks, so subclasses only have to implement onAnimationEnd.
 */
package app.guide;

import android.view.animation.Animation;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
