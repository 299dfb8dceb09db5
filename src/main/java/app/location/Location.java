/*
 * Memberless interface; LocationProvider returns values of this type.
 */
package app.location;

public interface Location {

}
