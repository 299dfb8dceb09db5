// Stand-in for the maker's HTTP library com.melneza.retrofithttp (not served by any registry):
// the failure handed to CallBack.onError (no connection, timeout, HTTP error status).
package com.melneza.retrofithttp.exception;

public class ApiException extends Exception {
    /** Code of a failure that never got an HTTP answer (connection, timeout, I/O). */
    public static final int NETWORK_ERROR = 1002;

    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause != null ? cause.getMessage() : null, cause);
        this.code = code;
    }

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    /** The HTTP status, or NETWORK_ERROR when no answer came. */
    public int getCode() {
        return code;
    }
}
