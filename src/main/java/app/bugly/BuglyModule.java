package app.bugly;

import app.module.Module;

/**
 * The SDK's "bugly" module: registered under its name; it has no work of its own here.
 */
public class BuglyModule extends Module {
    public BuglyModule() {
        name = "bugly";
    }
}
