/*
 * Parses the feature-list JSON into IconItem objects. b hands the whole object to a, then walks
 * icon_list and appends one IconItem for each object entry to iconList.
 */
package iconrequest;

import com.tencent.ysdk.shell.framework.k.g;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.util2.SafeJsonObject;
import belvenix.IconItem;

/**
 * The feature list: {ret, flag, msg, icon_list: [{icon_id, outer_tag, name, red, url}]}; name is
 * the icon's version stamp that red points compare.
 */
public class FeatureListResponse extends g {
    /**
     * b never clears this list, so parsing twice into one response appends the second list after
     * the first.
     */
    public List<IconItem> iconList = new ArrayList<>();

    @Override
    public void b(SafeJsonObject json) {
        if (json == null) {
            return;
        }
        a(json);
        JSONArray list = json.optJSONArray("icon_list");
        // optJSONArray gives null for a missing or non-array icon_list, which leaves iconList
        // empty.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            // Non-object entries are skipped, so iconList.size() can be smaller than
            // list.length().
            if (o == null) {
                continue;
            }
            IconItem item = new IconItem();
            item.setIconId(o.optString("icon_id"));
            item.setOuterTag(o.optString("outer_tag"));
            item.setName(o.optString("name"));
            // Only the integer 1 marks an icon red; 0, a missing key or any other number reads as
            // false.
            item.setRed(o.optInt("red") == 1);
            item.setUrl(o.optString("url"));
            iconList.add(item);
        }
    }

    @Override
    public String toString() {
        return "FeatureListResponse{ret=" + a + ", flag=" + b + ", msg='" + c + "', icons=" + iconList.size() + '}';
    }
}
