/*
 * Final class with no members yet.
 */
package app.util;

public final class Constants {
}
