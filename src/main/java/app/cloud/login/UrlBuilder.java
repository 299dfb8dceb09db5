/*
 * Returns the command URL ending in "?", so callers append query text directly; the host depends
 * on d.k().v().
 */
package app.cloud.login;

import com.tencent.ysdk.shell.framework.d;

public class UrlBuilder {
    public static String buildUrl(String cmd) {
        return String.format(d.k().v() ? "http://cloudgame.noscan.sparta.html5.qq.com/cmd/%s?" : "https://ysdk.qq.com/cmd/%s?", cmd);
    }
}
