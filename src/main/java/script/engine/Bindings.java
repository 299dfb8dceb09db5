/*
 * String-keyed map of script values; the redeclared Map methods add no behaviour.
 */
package script.engine;

import java.util.Map;

public interface Bindings extends Map<String, Object> {
	public boolean containsKey(Object key);
	public Object get(Object key);
	public Object put(String name, Object value);
	public Object remove(Object key);
}
