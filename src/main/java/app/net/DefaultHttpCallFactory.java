/*
 * Creates a new single-use DefaultHttpCall for each request passed to it.
 */
package app.net;

import http.HttpCall;
import http.HttpCallFactory;

public class DefaultHttpCallFactory implements HttpCallFactory {

    @Override
    public HttpCall newCallFromRequest(HttpRequest request) {
        return new DefaultHttpCall(request);
    }
}
