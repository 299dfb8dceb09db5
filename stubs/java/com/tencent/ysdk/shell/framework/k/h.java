// Stand-in for the YSDK shell's response callback k.h (Tencent YSDK, not served by any registry).
package com.tencent.ysdk.shell.framework.k;

public interface h {
    void a(Object response);
}
