/*
 * Marker interface with no members, extending KotlinTypeMarker for simple types.
 */
package app.typesystem;

public interface SimpleTypeMarker extends KotlinTypeMarker {
}
