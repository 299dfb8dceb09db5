/*
 * Receives items as MsgBoxManager's listener and passes them unchanged to the presenter,
 * registering itself with that presenter through a(this) when constructed.
 */
package msgbox;

import com.tencent.ysdk.module.msgbox.MsgItem;

public class MsgBoxController implements MsgBoxComponent, MsgBoxManager.MsgItemListener {

    public MsgBoxCallback presenter;

    public MsgBoxController(MsgBoxCallback presenter) {
        this.presenter = presenter;
        presenter.a(this);
    }

    @Override
    public void a() {

    }

    @Override
    public void showMessage(MsgItem msgItem) {
        presenter.showMessage(msgItem);
    }
}
