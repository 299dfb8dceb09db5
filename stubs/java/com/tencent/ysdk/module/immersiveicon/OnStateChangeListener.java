// Stand-in for Tencent YSDK's immersive-icon callback
// com.tencent.ysdk.module.immersiveicon.OnStateChangeListener (not served by any registry).
package com.tencent.ysdk.module.immersiveicon;

public interface OnStateChangeListener {
    void onStateChange(String tag, boolean isShow);
}
