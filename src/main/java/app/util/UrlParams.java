/*
 * Parses key-value pairs from the query-like text after a question mark inside a URI fragment;
 * parseFragmentParams uses extractQuery to isolate that text.
 */
package app.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParams {
    public static HashMap<String, String> parseFragmentParams(String url) {
        HashMap<String, String> map = new HashMap<>();
        Uri pageUri = Uri.parse(url);
        String dataStr = null;
        if (!TextUtils.isEmpty(pageUri.getFragment())) {
            dataStr = extractQuery(pageUri.getFragment());
        }
        if (dataStr == null) return map;

        String[] arr = dataStr.split("[&]");
        for (String s : arr) {
            String[] param = s.split("[=]");
            if (param.length > 1) {
                map.put(param[0], param[1]);
            } else {
                if (!param[0].equals("")) {
                    map.put(param[0], "");
                }
            }
        }

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Logger2.log("URLRequestNew", (key + "   " + value));
        }
        return map;
    }

    public static String extractQuery(String url) {
        //以问号进行分割，得到目标地址和目标地址参数列表
        url = url.trim();
        // Returns the segment between the first and second ?, so "a?b?c" gives "b" and "a?" gives
        // null because split drops trailing empties.
        String[] split = url.split("[?]");
        // 是否携带参数
        if (url.length() <= 1 || split.length <= 1 || split[1] == null) {
            return null;
        } else {
            //需要携带的参数列表，比如？后边是参数列表，以&分隔即可
            return split[1];
        }

    }
}
