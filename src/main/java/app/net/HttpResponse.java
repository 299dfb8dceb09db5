/*
 * Carries the status code, status message and body text that DefaultHttpCall reads from a
 * connection; toString prints all three.
 */
package app.net;

public class HttpResponse {

    public int status;
    /**
     * Body text with line breaks removed; an empty string when the server supplied no readable
     * stream.
     */
    public String result;
    public String message;

    @Override
    public String toString() {
        return "Response{" +
                "status=" + status +
                ", result='" + result + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
