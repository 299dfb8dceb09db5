package com.liquid.adx.sdk.base;

import okhttp3.RequestBody;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK talks to its
 * maker's ad server over the internet). Requests go to the server named by the system property
 * backend.url (the replacement backend); without it they fail and nothing leaves the process.
 */
public interface ConfmeInterface {
    /** POST /confme/sls: the log service's credentials ({"data": AES text}). */
    HttpTask getSlsConfme(RequestBody body);
}
