package script.context;

import script.engine.ScriptContext;

/**
 * The context a ScriptEnvironment hands out.
 */
public interface ScriptContextHandle extends ScriptContext {
}
