/*
 * Empty marker interface that declares no methods, so implementing it adds no behaviour.
 */
package script.spi;

public interface ScriptHandle {

}
