package app.sdk;

import com.tencent.ysdk.module.msgbox.MsgItem;

/**
 * What the SDK asks of its "icon" module.
 */
public interface IconStateListener {
    void notifyStateChange(String iconId, boolean needShowRedPoint);

    String getIconVersion();

    void createGameAssistant();

    void removeGameAssistant();

    void showIconBubble(MsgItem bubbleInfo);
}
