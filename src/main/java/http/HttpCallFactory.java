package http;

import app.net.HttpRequest;

/**
 * Makes the call that sends a request.
 */
public interface HttpCallFactory {
    HttpCall newCallFromRequest(HttpRequest request);
}
