/*
 * Exposes a context handle together with untyped collections of scope names and attributes.
 */
package script.spi;

import java.util.Map;
import java.util.Set;

import script.context.ScriptContextHandle;

public interface ScriptEnvironment {
	public Set getScopeNames();
	public ScriptContextHandle getContext();
	public Map getAttributes();
}
