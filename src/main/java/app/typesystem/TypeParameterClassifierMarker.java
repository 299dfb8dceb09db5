/*
 * Marker interface with no members, a TypeConstructorMarker for type parameter classifiers.
 */
package app.typesystem;

public interface TypeParameterClassifierMarker extends TypeConstructorMarker {
}
