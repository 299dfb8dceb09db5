/*
 * Runs the login for one CgInfo and reports the outcome through the given LoginCallback.
 */
package login.cg;

public interface LoginHandler {

    void handle(CgInfo cgInfo, LoginCallback callback);




}
