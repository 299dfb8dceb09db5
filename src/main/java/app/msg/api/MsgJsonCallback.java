package app.msg.api;

import com.tencent.ysdk.module.msgbox.MsgItem;

/**
 * The message box's entries: a pushed message as JSON, or one already parsed.
 */
public interface MsgJsonCallback {
    void onMessageJson(String msgJson);

    void showMessage(MsgItem msgItem);
}
