// Stand-in for Tencent YSDK's anti-addiction instruction (com.tencent.ysdk, not served by any
// registry): one instruction as the backend sends it, {type, title, msg, modal, ruleFamily, url}
// plus the rule name and trace id that /hope/reportExecute reports back.
package com.tencent.ysdk.module.antiaddiction.impl.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleInstructionModel {
    /** type: 1 a tip, 2 play must stop (logout), 3 open the url. */
    public final int type;
    public final String title;
    public final String msg;
    public final int modal;
    public final String ruleFamily;
    public final String url;
    public final String ruleName;
    public final String traceId;

    public SingleInstructionModel(JSONObject json) throws JSONException {
        type = json.getInt("type");
        title = json.optString("title", "");
        msg = json.optString("msg", "");
        modal = json.optInt("modal", 0);
        ruleFamily = json.optString("ruleFamily", "");
        url = json.optString("url", "");
        ruleName = json.optString("ruleName", ruleFamily);
        traceId = json.optString("traceId", "");
    }
}
