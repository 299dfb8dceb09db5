// Stand-in for the YSDK shell's view contract j.a_2 (Tencent YSDK, not served by any registry):
// a() is called when the view is attached to its presenter.
package com.tencent.ysdk.shell.framework.j;

public interface a_2 {
    void a();
}
