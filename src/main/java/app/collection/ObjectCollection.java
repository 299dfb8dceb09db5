/*
 * An ArrayList of arbitrary objects that can be passed wherever an ObjectSource is expected.
 */
package app.collection;

import java.util.ArrayList;
import java.util.Collection;

import app.source.ObjectSource;

public class ObjectCollection extends ArrayList<Object> implements Collection<Object>, ObjectSource {
}
