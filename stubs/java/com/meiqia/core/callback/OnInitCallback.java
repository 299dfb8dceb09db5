package com.meiqia.core.callback;

/**
 * Stand-in for the Meiqia customer-service SDK's init callback (the SDK is not served by any
 * registry).
 */
public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
