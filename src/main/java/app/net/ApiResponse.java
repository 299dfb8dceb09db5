/*
 * Fills a map of MsgItem from the reply's "msg_list", keyed by message id, and keeps the visitor
 * flag, the open id and the raw reply text. All fields are public and start empty, so a null reply
 * leaves the defaults in place. The map is never cleared, so a second call to b adds to the first
 * call's items.
 */
package app.net;

import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.shell.framework.k.g;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import app.util2.SafeJsonObject;

/**
 * The reply of /msg/msg_push: the messages to show keyed by message id, and whether the user is a
 * visitor. getJson is the reply as received ("" when none arrived).
 */
public class ApiResponse extends g {
    public HashMap<String, MsgItem> data = new HashMap<>();
    public boolean isVisitor;
    public String openId = "";
    public String json = "";

    @Override
    public void b(SafeJsonObject response) {
        // With a null reply, data stays empty, isVisitor stays false, and openId and json stay "".
        if (response == null) {
            return;
        }
        a(response);
        json = response.toString();
        // Only a value of exactly 1 counts as a visitor; a missing key reads as 0, which gives
        // false.
        isVisitor = response.optInt("is_visitor") == 1;
        openId = response.optString("open_id");
        JSONArray list = response.optJSONArray("msg_list");
        // When there is no list, json, isVisitor and openId are already set and data stays empty.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            // Elements that are not JSON objects are skipped.
            if (o == null) {
                continue;
            }
            MsgItem item = new MsgItem();
            item.setMessageId(o.optString("message_id"));
            item.setMessageType(o.optInt("message_type"));
            item.setTitle(o.optString("title"));
            item.setText(o.optString("text"));
            item.setH5Url(o.optString("h5_url"));
            item.setBgPicUrl(o.optString("bg_pic_url"));
            item.setPushButtonText(o.optString("push_button_text"));
            item.setPushButtonUrl(o.optString("push_button_url"));
            item.setShowDelaySec(o.optInt("show_delay_sec"));
            item.setShowFrequency(o.optInt("show_frequency"));
            item.setEndTime(o.optLong("end_time"));
            item.setShowType(o.optInt("show_type"));
            item.setBussinessId(o.optString("bussiness_id"));
            // Items with the same message_id overwrite one another, so the last one wins. A
            // missing id reads as "" and becomes the key "".
            data.put(item.getMessageId(), item);
        }
    }

    public String getJson() {
        return json;
    }
}
