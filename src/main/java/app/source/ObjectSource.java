package app.source;

/**
 * A source of objects; ObjectCollection is one.
 */
public interface ObjectSource {
}
