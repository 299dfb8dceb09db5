// Stand-in for the YSDK shell's presenter contract j.b (Tencent YSDK, not served by any registry):
// a(view) attaches the view.
package com.tencent.ysdk.shell.framework.j;

public interface b {
    void a(Object view);
}
