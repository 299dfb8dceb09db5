package app.zip.spi;

/**
 * An empty interface with no methods or constants, usable only as a type tag.
 */
public interface EntryMarker {
}
