package app.anim.keyframe;

/**
 * Generic interface with no members, typed by a value parameter.
 */
public interface Listener<T> {
}
