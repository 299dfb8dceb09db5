/*
 * Stores report batches as JSON arrays in the "ysdk_cgi_cache" preferences, one string per name.
 * save replaces a batch, load rebuilds ReportItems and remove drops the batch. All three are
 * synchronized on the class, so they do not interleave.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.ysdk.shell.framework.d;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.cgi.item.ReportItem;

/**
 * Keeps batches of CGI report items that could not be sent, under a name, in SharedPreferences.
 */
public class CgiCache {
    public static SharedPreferences prefs() {
        return d.k().e().getSharedPreferences("ysdk_cgi_cache", Context.MODE_PRIVATE);
    }

    public static synchronized void save(String name, List items) {
        JSONArray array = new JSONArray();
        // Iterates over a copy of the list; entries that are not ReportItems are left out.
        for (Object o : new ArrayList<Object>(items)) {
            if (o instanceof ReportItem) {
                array.put(new JSONObject(((ReportItem) o).params));
            }
        }
        // commit writes before returning.
        prefs().edit().putString(name, array.toString()).commit();
    }

    /** The saved batch, or null when none is saved. */
    public static synchronized List load(String name) {
        String saved = prefs().getString(name, null);
        if (saved == null) {
            return null;
        }
        List<ReportItem> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                HashMap<String, String> values = new HashMap<>();
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // A JSON null comes back as null and other values come back as text, e.g.
                    // {"a":"1","b":null} gives a="1", b=null.
                    values.put(key, object.isNull(key) ? null : object.optString(key));
                }
                items.add(new ReportItem(values));
            }
        } catch (Exception e) {
            // Unparsable text counts as no batch.
            return null;
        }
        // A saved "[]" gives an empty list, not null.
        return items;
    }

    public static synchronized void remove(String name) {
        prefs().edit().remove(name).commit();
    }
}
