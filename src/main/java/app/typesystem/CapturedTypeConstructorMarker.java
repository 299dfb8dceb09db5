/*
 * Marker interface with no members, narrowing TypeConstructorMarker for captured constructors.
 */
package app.typesystem;

public interface CapturedTypeConstructorMarker extends TypeConstructorMarker {
}
