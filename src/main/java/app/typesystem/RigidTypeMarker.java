/*
 * Marker interface with no members, extending KotlinTypeMarker for rigid types.
 */
package app.typesystem;

public interface RigidTypeMarker extends KotlinTypeMarker {
}
