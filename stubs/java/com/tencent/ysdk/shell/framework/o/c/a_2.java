// Stand-in for the YSDK shell's web-page opener o.c.a_2 (Tencent YSDK, not served by any
// registry): opens the page in the device's browser (an ACTION_VIEW intent) with the extra data
// as query parameters.
package com.tencent.ysdk.shell.framework.o.c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public static void a(Context context, String url, HashMap extra, int flags) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Uri.Builder uri = Uri.parse(url).buildUpon();
        if (extra != null) {
            for (Object o : extra.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                uri.appendQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flags);
        context.startActivity(intent);
    }
}
