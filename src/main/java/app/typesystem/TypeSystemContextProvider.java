/*
 * Empty interface that only extends TypeSystemContext under a provider name.
 */
package app.typesystem;

public interface TypeSystemContextProvider extends TypeSystemContext {
}
