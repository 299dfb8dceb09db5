package app.share;

import app.module.Module;

/**
 * The SDK's "share" module: registered under its name; it has no work of its own here.
 */
public class ShareModule extends Module {
    public ShareModule() {
        name = "share";
    }
}
