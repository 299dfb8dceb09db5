// Stand-in for Tencent YSDK's anti-addiction result (com.tencent.ysdk, not served by any
// registry): the instruction handed to the game's AntiAddictListener.
package com.tencent.ysdk.module.antiaddiction.model;

import com.tencent.ysdk.module.antiaddiction.impl.model.SingleInstructionModel;

public class AntiAddictRet {
    public static final int TYPE_TIPS = 1;
    public static final int TYPE_LOGOUT = 2;

    public int type;
    public String title;
    public String content;
    public int modal;
    public String ruleFamily;
    public String url;
    public String ruleName;
    public String traceId;
    public String extra;

    public AntiAddictRet(SingleInstructionModel model, String extra) {
        type = model.type;
        title = model.title;
        content = model.msg;
        modal = model.modal;
        ruleFamily = model.ruleFamily;
        url = model.url;
        ruleName = model.ruleName;
        traceId = model.traceId;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "AntiAddictRet{type=" + type + ", ruleFamily=" + ruleFamily + ", title=" + title + "}";
    }
}
