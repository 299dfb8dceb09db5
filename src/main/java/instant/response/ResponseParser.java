/*
 * Queries the given content uri and turns only its first row into a Callback.Response, with each
 * column name mapped to that column read as a string and code 0. No cursor or no row gives code -1
 * with "no response". An exception gives -1 with its message, or the text "null" when it has none.
 * Data is set on every path and is an empty map when nothing was read.
 */
package instant.response;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.oplus.instant.router.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the instant-game router's answer from the content uri it changed: the first row's columns
 * become the response data.
 */
public class ResponseParser {
    public static Callback.Response parse(Context context, Uri uri) {
        Callback.Response response = new Callback.Response();
        Map<String, Object> data = new HashMap<>();
        // try-with-resources closes the cursor on every path, including the exception path, and
        // skips a null cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    data.put(cursor.getColumnName(i), cursor.getString(i));
                }
                response.setCode(0);
            } else {
                response.setCode(-1);
                response.setMsg("no response");
            }
        } catch (Exception e) {
            response.setCode(-1);
            response.setMsg(String.valueOf(e.getMessage()));
        }
        response.setData(data);
        return response;
    }
}
