/*
 * Marker interface with no members, a RigidTypeMarker for captured types.
 */
package app.typesystem;

public interface CapturedTypeMarker extends RigidTypeMarker {
}
