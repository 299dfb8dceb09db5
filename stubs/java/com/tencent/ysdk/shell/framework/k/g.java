// Stand-in for the YSDK shell's response base k.g (Tencent YSDK, not served by any registry).
// A reply is JSON {ret, flag, msg, ...}: a = ret, b = flag, c = msg.
package com.tencent.ysdk.shell.framework.k;

import app.util2.SafeJsonObject;

public abstract class g {
    public int a = -1;
    public int b = -1;
    public String c = "";

    /** The request failed before a reply could be read. */
    public void a(int code, String message) {
        this.a = code == 0 ? -1 : code;
        this.b = this.a;
        this.c = message;
    }

    /** A reply arrived: the subclass parses it. */
    public void a(int code, SafeJsonObject json) {
        b(json);
    }

    /** Reads the common fields only. */
    public void a(SafeJsonObject json) {
        if (json == null) {
            return;
        }
        this.a = json.optInt("ret", -1);
        this.b = json.optInt("flag", this.a);
        this.c = json.optString("msg", "");
    }

    public abstract void b(SafeJsonObject json);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{ret=" + a + ", flag=" + b + ", msg='" + c + "'}";
    }
}
