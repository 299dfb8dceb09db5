package com.dalnora.pack.web.jsModel;

/**
 * What the JS bridge asks of the page that hosts it.
 */
public interface JsWebViewCall {
    void registerUserInfoListener();

    void unRegisterUserInfoListener();

    void setTitleImageVisible(boolean visible);
}
