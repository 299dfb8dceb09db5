/*
 * Empty final class with no members, state or behavior.
 */
package app.anim.placeholder;

@SuppressWarnings("unused")
public final class Placeholder {
}
