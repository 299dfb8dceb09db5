/*
 * Builds URL pieces. appendQuery adds a separator and then the query string. percentEncode turns
 * the form encoding of URLEncoder into RFC 3986 style by rewriting *, + and %7E.
 */
package app.util2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtils {

  public static String appendQuery(String baseUrl, String query) {
    if (StringUtils.isEmpty(baseUrl)) {
      return "";
    }
    // A separator is always added, so an empty query leaves a trailing one: "a.com" becomes
    // "a.com?" and "a.com?x=1" becomes "a.com?x=1&".
    if (baseUrl.contains("?")) {
      baseUrl = baseUrl + "&";
    } else {
      baseUrl = baseUrl + "?";
    }
    if (!StringUtils.isEmpty(query)) {
      baseUrl = baseUrl + query;
    }
    return baseUrl;
  }


  public static String percentEncode(String value) {
    String encoded;
    try {
      // UTF-8 is always supported, so the empty fallback is not expected to run; a null value
      // makes URLEncoder throw.
      encoded = URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // should never reach here
      encoded = "";
    }
    StringBuffer buf = new StringBuffer(encoded.length());
    char focus;
    for (int i = 0; i < encoded.length(); i++) {
      focus = encoded.charAt(i);
      // For "a b*~", URLEncoder gives "a+b*%7E", and this loop turns that into "a%20b%2A~".
      if (focus == '*') {
        buf.append("%2A");
      } else if (focus == '+') {
        buf.append("%20");
      } else if (focus == '%' && (i + 1) < encoded.length()
          && encoded.charAt(i + 1) == '7' && encoded.charAt(i + 2) == 'E') {
        buf.append('~');
        i += 2;
      } else {
        buf.append(focus);
      }
    }
    return buf.toString();
  }


  public static String percentEncodeOrEmpty(String src) {
    // Null becomes an empty string first, which encodes to an empty result.
    return percentEncode((src == null) ? "" : src);
  }
}
