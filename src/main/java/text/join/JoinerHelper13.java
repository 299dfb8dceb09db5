/*
 * Declares an empty final class that has no members.
 */
package text.join;

public final class JoinerHelper13 {

}
