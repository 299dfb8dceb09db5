/*
 * Shows toasts through one Toast kept in a static field and built from the application context, so
 * no activity is held. showToast and showUpdatedToast reuse it by changing text and duration, and
 * the first also centers it. replaceToast cancels it and makes a fresh one. A null context makes
 * each method a no-op.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastHelper {
    public static Toast toast;

    public static void showToast(Context context, String text, int duration) {
        if (context == null) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        // Gravity stays on the shared toast, so a later showUpdatedToast call also appears
        // centered until replaceToast builds a new one.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showUpdatedToast(Context context, String text, int duration) {
        if (context == null) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }

        toast.show();
    }

    public static void replaceToast(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            // Cancelling first hides the current toast at once instead of letting it finish before
            // the new one.
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.show();
    }


}
