/*
 * Keeps script attributes in two scopes, engine scope 100 and global scope 200, and supplies the
 * reader and writers a script engine uses. Getting, setting and removing an attribute all go
 * through getBindings, so an unknown scope number throws IllegalArgumentException. When there is
 * no global scope, reads in scope 200 return null and writes there do nothing. getScope searches
 * engine scope first, so a name defined in both scopes reports 100.
 */
package script.engine;

import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The plain ScriptContext: engine scope (100) with its own bindings, an optional global scope
 * (200), and the reader and writers scripts use (standard streams by default).
 */
public class AppContextHolder implements ScriptContext {
	/**
	 * Arrays.asList gives a fixed-size list, and because the field is static, every instance hands
	 * out this same list.
	 */
	public static final List<Integer> SCOPES = Arrays.asList(100, 200);

	public Bindings engineScope = new MapBindings();
	/**
	 * Starts null, and setBindings may set it back to null, so each method that reads it checks
	 * for null first.
	 */
	public Bindings globalScope;
	public Reader reader = new InputStreamReader(System.in);
	/**
	 * The true flag makes the PrintWriter flush on println, printf and format, so script output
	 * appears without an explicit flush.
	 */
	public Writer writer = new PrintWriter(System.out, true);
	public Writer errorWriter = new PrintWriter(System.err, true);

	@Override
	public Bindings getBindings(int scope) {
		if (scope == 100) {
			return engineScope;
		} else if (scope == 200) {
			return globalScope;
		}
		throw new IllegalArgumentException("Invalid scope value.");
	}

	@Override
	public List<Integer> getScopes() {
		return SCOPES;
	}

	@Override
	public void setBindings(Bindings bindings, int scope) {
		if (scope == 100) {
			if (bindings == null) {
				// Engine scope may never be null, because getScope calls containsKey on it without
				// a check.
				throw new NullPointerException("Engine scope Bindings may not be null.");
			}
			engineScope = bindings;
		} else if (scope == 200) {
			globalScope = bindings;
		} else {
			throw new IllegalArgumentException("Invalid scope value.");
		}
	}

	@Override
	public Object getAttribute(String name, int scope) {
		Bindings bindings = getBindings(scope);
		// For example, getAttribute("x", 200) with no global scope returns null instead of
		// throwing.
		return bindings == null ? null : bindings.get(name);
	}

	@Override
	public Object removeAttribute(String name, int scope) {
		Bindings bindings = getBindings(scope);
		return bindings == null ? null : bindings.remove(name);
	}

	@Override
	public void setAttribute(String name, Object value, int scope) {
		Bindings bindings = getBindings(scope);
		if (bindings != null) {
			bindings.put(name, value);
		}
	}

	/**
	 * The lowest scope holding the name, or -1.
	 */
	@Override
	public int getScope(String name) {
		// Engine scope is checked before global scope, so a name held in both returns 100.
		if (engineScope.containsKey(name)) {
			return 100;
		} else if (globalScope != null && globalScope.containsKey(name)) {
			return 200;
		}
		return -1;
	}

	@Override
	public Writer getWriter() {
		return writer;
	}

	@Override
	public Writer getErrorWriter() {
		return errorWriter;
	}

	@Override
	public Reader getReader() {
		return reader;
	}

	public void setWriter(Writer writer) {
		this.writer = writer;
	}

	public void setErrorWriter(Writer writer) {
		this.errorWriter = writer;
	}

	public void setReader(Reader reader) {
		this.reader = reader;
	}

	/**
	 * Bindings kept in a HashMap.
	 */
	public static class MapBindings extends HashMap<String, Object> implements Bindings {
	}
}
