// Stand-in for the YSDK shell's H5 JS bridge jsbridge.a_2 (Tencent YSDK, not served by any
// registry): the page side that H5GameManager answers; a(callback, requestId, tag, json) hands a
// result back to the page's JS callback.
package com.tencent.ysdk.shell.framework.web.jsbridge;

public interface a_2 {
    void a(String callback, int requestId, String tag, String result);
}
