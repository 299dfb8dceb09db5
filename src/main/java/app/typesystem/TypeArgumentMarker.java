/*
 * Marker interface with no members standing for one type argument.
 */
package app.typesystem;

public interface TypeArgumentMarker {
}
