/*
 * Single contract for evaluating script text against a given context.
 */
package script.engine;

import com.script.ScriptException;

public interface ScriptEvaluator {
	public Object eval(String script, ScriptContext ctx) throws ScriptException;
}
