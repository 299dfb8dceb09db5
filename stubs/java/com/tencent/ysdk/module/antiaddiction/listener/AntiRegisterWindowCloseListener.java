// Stand-in for Tencent YSDK's listener of the real-name window closing (com.tencent.ysdk, not
// served by any registry).
package com.tencent.ysdk.module.antiaddiction.listener;

public interface AntiRegisterWindowCloseListener {
    void onWindowClose();
}
