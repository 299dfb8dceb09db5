package floatmenu.icon.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tencent.ysdk.shell.framework.d;

import app.bubble.BiddingRankAdapter;

/**
 * Asks before the floating icon is removed: keep restores it, remove hides it.
 */
public class PermissionDialog extends AlertDialog {
    public PermissionDialog(Activity activity, final BiddingRankAdapter listener) {
        super(activity);
        setOwnerActivity(activity);
        setMessage("隐藏悬浮球？");
        setCancelable(false);
        setButton(BUTTON_NEGATIVE, "保留", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.a();
            }
        });
        setButton(BUTTON_POSITIVE, "隐藏", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.b();
            }
        });
    }

    // The dialog can show only over a game activity that is still running.
    public static boolean isPermitted() {
        Activity activity = d.k().b();
        return activity != null && !activity.isFinishing();
    }
}
