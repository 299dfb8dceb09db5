// Stand-in for Tencent YSDK's pay listener (com.tencent.ysdk, not served by any registry).
package com.tencent.ysdk.module.pay;

public interface PayListener {
    void OnPayNotify(PayRet ret);
}
