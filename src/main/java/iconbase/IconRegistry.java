/*
 * An empty class with no fields or methods that holds no state.
 */
package iconbase;

public class IconRegistry {
}
