// Stand-in for the YSDK shell's floating-window entry floatingwindow.a_2 (Tencent YSDK, not served
// by any registry): a window of the kind given at construction, shown through c_2.
package com.tencent.ysdk.shell.framework.floatingwindow;

public class a_2 extends d {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int a() {
        return kind;
    }
}
