/*
 * Shows a dialog on its owner activity only when that activity exists and is not finishing. It
 * returns true once show is posted, and otherwise false with a logged reason.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;

import app.log3.Logger2;

public class DialogUtils {

  public static boolean showSafely(final Dialog dialog) {
    if (dialog == null) {
      return false;
    }

    Activity act = dialog.getOwnerActivity();
    String err;
    if (act == null) {
      err = "act is null";
    } else if (!act.isFinishing()) {
      try {
        // Posting to the decor view queues show on the UI thread, so true means queued, not yet
        // shown; the activity may still finish before it runs.
        act.getWindow().getDecorView().post(new Runnable() {
          @Override
          public void run() {
            dialog.show();
          }
        });
        return true;
      } catch (Throwable e) {
        err = "showSelf error" + " "
            + e.getLocalizedMessage();
      }
    } else {
      err = "activity is finishing";
    }

    Logger2.log("YSDK.DialogUtils", err);
    return false;

  }
}
