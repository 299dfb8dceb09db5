/*
 * Tests evalWithBindings on a minimal AbstractScriptEngine subclass whose eval sums integer
 * attributes found through the context it is given. A global-scope value and a writer are set on
 * the engine's own context first.
 */
package script.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.StringWriter;

import org.junit.Test;

import com.script.ScriptException;

public class ScriptEngineTest {
    /** Evaluates "name + name ..." by adding up the values the context holds for the names. */
    static class SumEngine extends AbstractScriptEngine {
        @Override
        public Object eval(String script, ScriptContext ctx) throws ScriptException {
            int sum = 0;
            for (String name : script.split("\\+")) {
                // A negative scope means no scope holds the name, and the "c" case below relies on
                // this branch to raise ScriptException.
                int scope = ctx.getScope(name.trim());
                if (scope < 0) {
                    throw new ScriptException("undefined " + name.trim());
                }
                sum += (Integer) ctx.getAttribute(name.trim(), scope);
            }
            // The sum is stored under "result" in scope 100. The test finds it in the bindings
            // passed to evalWithBindings, not in the engine's own context.
            ctx.setAttribute("result", sum, 100);
            return sum;
        }
    }

    @Test
    public void evaluatesThroughItsContext() throws Exception {
        SumEngine engine = new SumEngine();
        AppContextHolder.MapBindings global = new AppContextHolder.MapBindings();
        global.put("b", 10);
        engine.context.setBindings(global, 200);
        StringWriter out = new StringWriter();
        ((AppContextHolder) engine.context).setWriter(out);

        AppContextHolder.MapBindings bindings = new AppContextHolder.MapBindings();
        bindings.put("a", 1);
        bindings.put("b", 2);
        // Engine scope wins over global scope for b, and the result lands in the given bindings.
        assertEquals(3, engine.evalWithBindings("a + b", bindings));
        assertEquals(3, bindings.get("result"));
        AppContextHolder.MapBindings onlyA = new AppContextHolder.MapBindings();
        onlyA.put("a", 1);
        // With no b in the given bindings, b falls back to the global value: 1 + 10 = 11.
        assertEquals(11, engine.evalWithBindings("a + b", onlyA));
        assertSame(out, engine.getScriptContext(bindings).getWriter());
        // The engine's own context is untouched.
        assertNull(engine.getAttribute("result"));
        assertThrows(ScriptException.class, () -> engine.evalWithBindings("c", bindings));
        // Null bindings, and scope 300 (neither of the two scopes set up here), are both expected
        // to throw.
        assertThrows(NullPointerException.class, () -> engine.evalWithBindings("a", null));
        assertThrows(IllegalArgumentException.class, () -> engine.getBindings(300));
    }
}
