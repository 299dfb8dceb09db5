/*
 * Contract for a context that keeps one Bindings for each integer scope, plus a reader and writers
 * for script input and output. Attributes are read, set and removed by name within a given scope.
 */
package script.engine;

import java.io.Reader;
import java.io.Writer;
import java.util.List;

/**
 * ScriptContext
 * script engine context with scoped resources
 */
public interface ScriptContext {
	public Bindings getBindings(int scope);
	public List<Integer> getScopes();
	public void setBindings(Bindings bindings, int scope);
	public Object getAttribute(String name, int scope);
	public Object removeAttribute(String name,int scope);
	public Writer getWriter();
	public Writer getErrorWriter();
	public Reader getReader();
	public void setAttribute(String name, Object value,int scope);
	public int getScope(String name);
}
