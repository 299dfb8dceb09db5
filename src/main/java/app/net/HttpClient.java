/*
 * Turns requests into HttpCall objects through a call factory, a DefaultHttpCallFactory by
 * default; both newCall methods do the same thing, and the public factory field can be replaced.
 */
package app.net;

import http.HttpCall;
import http.HttpCallFactory;

public class HttpClient {

    public HttpCallFactory factory;
    public HttpClient() {
        factory = new DefaultHttpCallFactory();
    }

    public HttpCall newCall(HttpRequest request) {
        return factory.newCallFromRequest(request);
    }

    public HttpCall newCallFromRequest(HttpRequest request) {
        return factory.newCallFromRequest(request);
    }



}
