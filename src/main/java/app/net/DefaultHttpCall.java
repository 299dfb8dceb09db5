/*
 * Runs one HTTP or HTTPS request over HttpURLConnection and turns the reply's status, message and
 * body into an HttpResponse. execute guards single use and hands off to executeRequest, which
 * resolves the URL (optionally re-targeted by the backend.url system property), opens a connection
 * and applies the caller's connect timeout. performRequest then applies headers, sends the body
 * for methods other than GET, and uses readResponseBody to collect the text before disconnecting.
 * The connect timeout must be set before applyRequestHeaders runs, because that method only fills
 * in a default when none is present.
 */
package app.net;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import util.IoUtils;
import http.HttpCall;

public class DefaultHttpCall implements HttpCall {


    /**
     * Set once under the object's lock in execute; a second execute throws IllegalStateException,
     * so each instance sends its request at most once.
     */
    public boolean executed = false;
    public final HttpRequest request;

    public DefaultHttpCall(HttpRequest request) {
        this.request = request;
    }

    @Override
    public HttpResponse execute(int timeout) throws IOException {
        // The check and the set share one synchronized block, so two threads calling execute at
        // the same time cannot both pass the check.
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already Executed");
            }
            executed = true;
        }

        return executeRequest(timeout);
    }





    public final void applyRequestHeaders(URLConnection connection) {
        // The read timeout is fixed at 2000 ms for every request; the timeout passed to execute
        // only affects connecting.
        connection.setReadTimeout(2000);
        // The caller's connect timeout, set before this, is kept; 2000 ms only when none was set.
        if (connection.getConnectTimeout() <= 0) {
            connection.setConnectTimeout(2000);
        }
        Map<String, String> headers = request.getHeaders();
        if (headers != null && !headers.isEmpty()) {
            // addRequestProperty appends rather than replaces, so a header name already present on
            // the connection gets an extra value.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
        }
        // Content-Type is set after the header map, so it replaces any Content-Type value that
        // came from the map.
        if (!TextUtils.isEmpty(request.getContentType())) {
            connection.setRequestProperty("Content-Type", request.getContentType());
        }

    }

    public final HttpResponse executeRequest(int timeout) throws IOException {
        try {
            URL url = new URL(request.getUrl());
            // The backend.url setting sends the path and query to that server (the replacement
            // backend) instead of the host named; without it the host named is asked.
            String backend = System.getProperty("backend.url");
            if (backend != null && !backend.isEmpty()) {
                // getFile keeps the path and query, so a request for /x?y=1 on any host becomes
                // /x?y=1 resolved against the backend URL, and the scheme tested below is the
                // backend's.
                url = new URL(new URL(backend), url.getFile());
            }
            String scheme = url.getProtocol();
            if ("http".equals(scheme)) {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // -1 leaves the connect timeout unset, so applyRequestHeaders later applies its
                // 2000 ms default; an explicit 0 is also replaced with 2000 ms there, since it
                // checks for values of 0 or less.
                if (timeout != -1) {
                    connection.setConnectTimeout(timeout);
                }
                return performRequest(connection);
            } else if ("https".equals(scheme)) {
                HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                if (timeout != -1) {
                    connection.setConnectTimeout(timeout);
                }
                return performRequest(connection);
            } else {
                // Only http and https are accepted; any other scheme, such as ftp, fails here.
                throw new MalformedURLException("unknown protocol: " + scheme);
            }
        } catch (IOException e) {
            // Every IOException, including the MalformedURLException above and connection
            // failures, is rethrown as a plain IOException carrying only the message, so callers
            // cannot tell the subtypes apart.
            throw new IOException(e.getMessage());
        }
    }

    public final HttpResponse performRequest(final HttpURLConnection connection) throws IOException {
        try {
            HttpResponse response = new HttpResponse();
            applyRequestHeaders(connection);

            connection.setRequestMethod(request.getMethod());
            // Output is enabled for every method other than GET (POST, PUT, DELETE and so on),
            // even when the request has no body.
            if (!"GET".equalsIgnoreCase(request.getMethod())) {
                connection.setDoInput(true);
                connection.setDoOutput(true);
            }
            connection.connect();

            // The body is written only after connect and only for non-GET methods; a null body
            // sends nothing.
            if (!"get".equalsIgnoreCase(request.getMethod())) {
                if (request.getBody() != null) {
                    OutputStream out = connection.getOutputStream();
                    out.write(request.getBody());
                    out.flush();
                    IoUtils.close(out);
                }
            }

            // getResponseCode waits for the server's reply, so the body must be fully written
            // before this point.
            response.setStatus(connection.getResponseCode());
            response.setMessage(connection.getResponseMessage());
            response.setResult(readResponseBody(connection));

            return response;
        } finally {
            if (connection != null) {
                // Runs on both success and failure, after the body has already been read into the
                // response.
                connection.disconnect();
            }
        }
    }


    public final String readResponseBody(final HttpURLConnection connection) throws IOException {
        StringBuilder builder = new StringBuilder();
        InputStream in = null;
        BufferedReader reader = null;
        try {
            // Only status 200 reads the input stream; every other code, including 201 or 204,
            // reads the error stream, which can be null.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = connection.getInputStream();
            } else {
                in = connection.getErrorStream();
            }
            // No error stream is available for non-error responses without a body
            if (in == null) {
                return builder.toString();
            }
            reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, so a three-line body comes back as one string
                // with the lines joined and no separators between them.
                builder.append(line);
            }
        } finally {
            IoUtils.close(in);
            IoUtils.close(reader);
        }

        return builder.toString();
    }

}
