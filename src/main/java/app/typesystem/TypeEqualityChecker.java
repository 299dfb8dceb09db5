/*
 * Single-method interface that compares two SimpleTypeMarker values for type equality.
 */
package app.typesystem;

public interface TypeEqualityChecker {
    boolean isEqualTypes(SimpleTypeMarker simpleTypeMarker, SimpleTypeMarker simpleTypeMarker2);
}
