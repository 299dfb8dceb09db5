package com.script;

/**
 * Thrown when a script fails to evaluate or invoke.
 */
public class ScriptException extends Exception {
    public ScriptException(String message) {
        super(message);
    }

    public ScriptException(Exception e) {
        super(e);
    }
}
