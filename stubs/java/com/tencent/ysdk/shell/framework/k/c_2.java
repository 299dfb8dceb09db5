// Stand-in for the YSDK shell's raw HTTP callback k.c_2 (Tencent YSDK, not served by any
// registry): a(code, message) when the request fails, b(httpStatus, body) when a reply arrives.
package com.tencent.ysdk.shell.framework.k;

public abstract class c_2 {
    public abstract void a(int code, String message);

    public abstract void b(int code, String message);
}
