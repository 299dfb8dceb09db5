/*
 * Marker interface with no members, returned by typeConstructor and read by index.
 */
package app.typesystem;

public interface TypeParametersHolder {
}
