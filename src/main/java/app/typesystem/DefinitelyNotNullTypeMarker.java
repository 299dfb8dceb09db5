/*
 * Marker interface with no members, a RigidTypeMarker for definitely-not-null types.
 */
package app.typesystem;

public interface DefinitelyNotNullTypeMarker extends RigidTypeMarker {
}
