/*
 * Empty class with no fields or methods, holding no state.
 */
package app.entropy;

public class EntropyInput {
}
