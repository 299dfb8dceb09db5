/*
 * Root marker interface with no members; every type marker here extends it.
 */
package app.typesystem;

public interface KotlinTypeMarker {
}
