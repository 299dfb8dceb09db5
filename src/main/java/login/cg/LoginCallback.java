/*
 * Receives the outcome of a login handler: a LoginResult on success, or an error code and message
 * on failure.
 */
package login.cg;

public interface LoginCallback {

    void onSuccess(LoginResult result);

    void onError(int ret, String msg);

}
