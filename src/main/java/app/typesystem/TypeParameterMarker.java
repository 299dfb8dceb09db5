/*
 * Marker interface with no members standing for one type parameter.
 */
package app.typesystem;

public interface TypeParameterMarker {
}
