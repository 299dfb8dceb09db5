/*
 * Empty class with no fields or methods, holding no state.
 */
package app.epub;

public class EpubPlaceholder {
}
