/*
 * Marker interface with no members, declared here as a SimpleTypeMarker subtype.
 */
package app.typesystem;

public interface TypeArgumentListMarker extends SimpleTypeMarker {
}
