/*
 * Single-method interface that supplies a Location through getLocation.
 */
package app.location;

public interface LocationProvider {
    Location getLocation();
}
