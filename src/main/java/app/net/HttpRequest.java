/*
 * Holds the URL, method, headers, body and content type for one call, filled in either directly
 * through setters or through the nested Builder, and read by DefaultHttpCall when the call runs.
 */
package app.net;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    /**
     * May be null when no headers were added; DefaultHttpCall skips header handling when the map
     * is null or empty.
     */
    public Map<String,String> headers;
    public byte[] body;
    public String url;
    /**
     * Passed to setRequestMethod; GET, in any letter case, sends no body.
     */
    public String method;
    public String contentType;

    public static Builder builder() {
        return new Builder();
    }

    public byte[] getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getContentType() {
        return contentType;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }


    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }


    public static class Builder {
        public byte[] body;
        public String url;
        public String method;
        public String contentType;
        public Map<String,String> headers;
        public int timeout;
        public int[] retryCodes;


        public Builder() {

        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }


        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        /**
         * Headers are merged into one map created on first use, so later calls add to earlier ones
         * and a repeated key keeps the last value; a null argument throws from putAll.
         */
        public Builder addHeaders(Map<String,String> headers) {
            if (this.headers == null) {
                this.headers = new HashMap<>();
            }
            this.headers.putAll(headers);
            return this;
        }

        /**
         * The header map and body array are handed over by reference, so adding headers on the
         * builder after build also changes the map of a request that was already built.
         */
        public HttpRequest build() {
            HttpRequest request = new HttpRequest();
            request.setHeaders(this.headers);
            request.setBody(this.body);
            request.setUrl(this.url);
            request.setMethod(this.method);
            request.setTimeout(timeout);
            request.setRetryCodes(retryCodes);
            request.setContentType(this.contentType);
            return request;
        }

    }


    public void setTimeout(int timeout) {

    }

    public void setRetryCodes(int[] retryCodes) {

    }
}
