package app.bubble;

/**
 * Expands the icon into a message bubble and collapses it back.
 */
public interface BubbleAnimator {
    boolean isAnimating();

    void show(FloatIcon floatIcon, String content);

    void hide(FloatIcon floatIcon);

    void resetSize(FloatIcon floatIcon);

    void setListener(Listener listener);

    interface Listener {
        void onShowStart();

        void onShowEnd();

        void onHideEnd();

        void onAnimStart();

        void onSizeChanged(int size);

        void onCollapseStart();
    }
}
