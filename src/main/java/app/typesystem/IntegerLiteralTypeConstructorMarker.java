/*
 * Marker interface with no members, a TypeConstructorMarker for integer literal constructors.
 */
package app.typesystem;

public interface IntegerLiteralTypeConstructorMarker extends TypeConstructorMarker {
}
