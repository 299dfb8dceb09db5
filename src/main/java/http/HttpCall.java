package http;

import java.io.IOException;

import app.net.HttpResponse;

/**
 * One HTTP exchange; timeout is the connect timeout in ms, -1 for the default.
 */
public interface HttpCall {
    HttpResponse execute(int timeout) throws IOException;
}
