/*
 * Declares an empty final class with no members or behaviour.
 */
package ysdk.wakeup;

public final class WakeUpHelper {
}
