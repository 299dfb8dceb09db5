// Stand-in for the YSDK shell's floating-window entry floatingwindow.d (Tencent YSDK, not served by
// any registry): a() names the kind of window to show.
package com.tencent.ysdk.shell.framework.floatingwindow;

public abstract class d {
    public abstract int a();
}
