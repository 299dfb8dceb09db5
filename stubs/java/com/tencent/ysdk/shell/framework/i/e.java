// Stand-in for the YSDK shell's library loader i.e (Tencent YSDK, not served by any registry):
// b(name) loads lib<name>.so from the app's library path.
package com.tencent.ysdk.shell.framework.i;

public class e {
    public static void b(String libraryName) {
        System.loadLibrary(libraryName);
    }
}
