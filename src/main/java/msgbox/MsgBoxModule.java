/*
 * Root of the message box feature, named msgBox. init2 builds the display, controller and manager
 * in that order, each constructor taking the previous object, but only when the switch lookup
 * returns true. Pushed JSON goes to the manager and pushed items go to the controller. Both calls
 * are skipped while the feature is off, since the fields stay null.
 */
package msgbox;

import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.shell.framework.g.a_2;

import app.log3.Logger2;
import app.module.Module;
import app.msg.api.MsgJsonCallback;

/**
 * 消息推送MsgBox模块根节点
 */
public class MsgBoxModule extends Module implements MsgJsonCallback {

    public MsgBoxDisplay msgBoxPresenter;
    public MsgBoxController controller;
    public MsgBoxManager manager;

    public MsgBoxModule() {
        super();
        this.name = "msgBox";
    }

    /**
     * 接受push返回的json
     *
     * @param msgJson 消息json
     */
    @Override
    public void onMessageJson(String msgJson) {
        if (manager != null) {
            manager.loadMessageJson(msgJson);
        }
    }


    @Override
    public void init2() {
        super.init2();

        boolean isMsgBoxOpened = a_2.a("YSDK_MSG_BOX_SWITCH", true);
        if (isMsgBoxOpened) {
            msgBoxPresenter = new MsgBoxDisplay();

            controller = new MsgBoxController(msgBoxPresenter);
            manager = new MsgBoxManager(controller);
        } else {
            Logger2.warn("YSDK MSGBOX", "MsgBox is closed");
        }

    }

    /**
     * 此处是接受到推送之后的处理
     *
     * @param msgItem 消息
     */
    @Override
    public void showMessage(MsgItem msgItem) {
        if (controller != null) {
            controller.showMessage(msgItem);
        }
    }
}
