package app.bubble;

import android.graphics.Bitmap;
import android.view.View;

/**
 * The floating icon as the window manager, the animators and the touch helper drive it.
 */
public interface FloatIcon {
    void cancelFade();

    void setIconBitmap(Bitmap bitmap);

    // Shows the red point on the side away from the edge, or hides every red point.
    void setIconVisible(boolean visible);

    PositionCallback getTouchHandler();

    void setEdge(int edge);

    int getEdge();

    void requestFadeOut();

    void cancelAnimations();

    View getView();

    View getIconImage();

    int getIconWidth();

    int getIconHeight();

    int getWidth();

    int getHeight();

    void enter();

    // Plays the slide-in from the edge shortly after the call.
    void notifyLater();

    int getOffset();

    void stopShake();

    void fadeIn();

    void sendEdgeMessage(boolean intervalMode, FloatIcon icon);

    void setListener(AnimationPlayer listener);

    void setEdgeListener(EdgeListener edgeListener);

    // Bubble hooks: an icon without a bubble has nothing to prepare or show.
    default void prepareShow() {
    }

    default void showContent() {
    }

    default int getCollapseSize() {
        return getIconHeight();
    }
}
