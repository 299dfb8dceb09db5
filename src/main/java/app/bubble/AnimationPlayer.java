/*
 * Plays or cancels an animation of the floating icon at an edge.
 */
package app.bubble;

public interface AnimationPlayer {
    void play(int edge, FloatIcon floatIcon);

    void cancel();
}
