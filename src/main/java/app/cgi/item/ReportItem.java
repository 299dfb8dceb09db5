package app.cgi.item;

import android.os.Bundle;

import java.util.HashMap;

/**
 * One CGI speed-report item: the text values of the bundle it was made from.
 */
public class ReportItem {
    public final HashMap<String, String> params = new HashMap<>();

    public ReportItem(Bundle bundle) {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                params.put(key, value == null ? null : String.valueOf(value));
            }
        }
    }

    public ReportItem(HashMap<String, String> values) {
        params.putAll(values);
    }
}
