package com.liquid.adx.sdk.base;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK talks to its
 * maker's ad server over the internet). Requests go to the server named by the system property
 * backend.url (the replacement backend); without it they fail and nothing leaves the process.
 */
public interface HttpTask {
    /** Sends the request off the caller's thread; the callback runs on the HTTP thread. */
    void enqueue(HttpCallback callback);
}
