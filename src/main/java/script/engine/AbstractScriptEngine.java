/*
 * Base engine that creates a default context for each instance and leaves eval to subclasses.
 * evalWithBindings runs a script in a new AppContextHolder. That holder takes the default
 * context's global bindings, reader and writers, but uses the caller's bindings as its engine
 * scope, so the default engine bindings are not used. getAttribute reads only the default engine
 * scope.
 */
package script.engine;

import com.script.ScriptException;

// scope 200 is the global scope, scope 100 the engine scope
public abstract class AbstractScriptEngine implements ScriptEvaluator {
	public ScriptContext context;
	{
		context = new AppContextHolder();
	}

	public ScriptContext getScriptContext(Bindings nn){
		AppContextHolder ctx = new AppContextHolder();
		Bindings gs =  getBindings(200);
		if (gs != null) {
			ctx.setBindings(gs, 200);
		}
		if (nn != null) {
			ctx.setBindings(nn, 100);
		} else {
			throw new NullPointerException("Engine scope Bindings may not be null.");
		}
		ctx.setReader(context.getReader());
		ctx.setErrorWriter(context.getErrorWriter());
		ctx.setWriter(context.getWriter());
		return ctx;
	}

	/**
	 * Only scopes 100 and 200 are accepted; any other value throws IllegalArgumentException.
	 */
	public Bindings getBindings(int scope) {
		if (scope == 200) {
			return context.getBindings(200);
		} else if (scope == 100) {
			return context.getBindings(100);
		} else {
			throw new IllegalArgumentException("Invalid scope value.");
		}
	}

	public Object getAttribute(String key) {
		Bindings gs =  getBindings(100);
		if (gs != null) {
			return gs.get(key);
		} else {
			return null;
		}
	}

	public Object evalWithBindings (String script, Bindings bindings) throws ScriptException {
		return eval(script, getScriptContext(bindings));
	}
}
