/*
 * Marker interface with no members standing for a type constructor.
 */
package app.typesystem;

public interface TypeConstructorMarker {
}
