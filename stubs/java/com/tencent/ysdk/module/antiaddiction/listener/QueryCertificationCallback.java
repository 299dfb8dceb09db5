// Stand-in for Tencent YSDK's certification query callback (com.tencent.ysdk, not served by any
// registry): ret 0 on an answer, then whether the user is certified and an adult.
package com.tencent.ysdk.module.antiaddiction.listener;

public interface QueryCertificationCallback {
    void onResult(int ret, String msg, boolean certified, boolean adult);
}
