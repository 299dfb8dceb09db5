/*
 * Shows message items after each item's own delay. showMessage rejects null and posts a delayed
 * task on a handler built from the looper that d.k().a(0) returns. That task records the item in
 * currentMessage and branches on its message type, reporting a show event per type through
 * MsgBoxReporter. attach stores the component handed over through a(Object) and calls its a()
 * back.
 */
package msgbox;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.floatingwindow.a_2;
import com.tencent.ysdk.shell.framework.floatingwindow.c_2;

import app.log3.Logger2;

/**
 * 显示组件呈现
 */
public class MsgBoxDisplay implements MsgBoxCallback {

    public MsgBoxComponent component;

    public MsgItem currentMessage;

    @Override
    public void a(Object o) {
        // The cast expects a MsgBoxComponent, as MsgBoxController passes itself; any other object
        // throws ClassCastException.
        this.attach((MsgBoxComponent) o);
    }

    @Override
    public void showMessage(final MsgItem message) {
        if (message == null) {
            Logger2.warn("YSDK MSGBOX", "Msg is null please check it");
            return;
        }

        final d instance = d.k();
        final Looper looper = instance.a(0);
        Handler handler = new Handler(looper);

        // Seconds become milliseconds and negatives clamp to zero: 3 gives 3000 ms, and -5 gives
        // 0, so the task runs as soon as the looper is free.
        long delay = message.getShowAfterSec() * 1000L;
        if (delay < 0) {
            delay = 0;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Set before the switch because showToast reads the message from this field
                    // instead of taking a parameter.
                    currentMessage = message;
                    // Types 4, 1 and 2 each hand a new a_2 to c_2.a().a and differ only in the
                    // event reported. Type 3 shows a toast. Any other type shows and reports
                    // nothing.
                    switch (message.getMessageType()) {
                        case 4:
                            //显示H5页面
                            a_2 h5view = new a_2(2) {};
                            c_2.a().a(h5view);
                            MsgBoxReporter
                                    .reportWithPushId("YSDK_MsgBox_SHOW_H5", 0, "showH5View", message.getMessageId(), message.getH5Url());
                            break;
                        case 1:
                            //显示POP界面
                            a_2 popview = new a_2(2) {};
                            c_2.a().a(popview);
                            MsgBoxReporter
                                    .reportWithPushId("YSDK_MsgBox_POP", 0, "showPopView", message.getMessageId(), message.getH5Url());
                            break;
                        case 2:
                            a_2 tipsview = new a_2(2) {};
                            c_2.a().a(tipsview);
                            MsgBoxReporter
                                    .reportWithPushId("YSDK_MsgBox_SHOW_TIPS", 0, "showTipsView", message.getMessageId(), message.getH5Url());
                            /**显示小Tip*/
                            break;
                        case 3:
                            showToast();
                            MsgBoxReporter
                                    .reportWithPushId("YSDK_MsgBox_SHOW_TOAST", 0, "showToast", message.getMessageId(), message.getH5Url());
                            /**显示Toast*/
                            break;
                    }
                } catch (Exception e) {
                    // Failures are printed and not rethrown, so they do not propagate out of the
                    // posted task.
                    e.printStackTrace();
                }
            }
        }, delay);

    }

    public final void showToast() {
        try {
            // d.k().e() is passed as the Context that Toast.makeText requires. Any exception here
            // is swallowed and no toast appears.
            Toast toast = Toast.makeText(d.k().e(), currentMessage.getText(), Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
        }
    }

    public void attach(MsgBoxComponent component) {
        this.component = component;
        component.a();
    }
}
