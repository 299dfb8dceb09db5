package com.qq.e.comm.util;

/*
 * Stand-in for Tencent's GDT ad SDK (not served by any registry; the real SDK fetches ads over the
 * internet): the error it answers a load with.
 */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
