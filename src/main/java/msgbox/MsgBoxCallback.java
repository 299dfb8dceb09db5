/*
 * Callback that MsgBoxController forwards each message item to for display.
 */
package msgbox;

import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.shell.framework.j.b;

/**
 * 显示组件回调接口
 */
public interface MsgBoxCallback extends b {

    void showMessage(MsgItem item);
}
