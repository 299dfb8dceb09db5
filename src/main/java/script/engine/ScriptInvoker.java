/*
 * Contract for calling script functions by name, alone or on a receiver object, and for getting
 * interface implementations.
 */
package script.engine;

import com.script.ScriptException;

public interface ScriptInvoker {
	public Object invokeMethod(Object thiz, String name,
			Object... args) throws ScriptException, NoSuchMethodException;
	public <T> T getInterface(Object thiz, Class<T> clasz);
	public Object invokeFunction(String name, Object... args)
			throws ScriptException, NoSuchMethodException;
}
