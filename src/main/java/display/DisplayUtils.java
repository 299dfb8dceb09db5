/*
 * Converts dp to pixels, reports the screen size and an activity window's right inset, and loads
 * images from URLs. loadImage submits the download to ThreadManager. loadBitmap fetches and
 * decodes on whatever thread calls it, and the decoded bitmap is posted through the view before it
 * is set.
 */
package display;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import thread.ThreadManager;

/**
 * Sizes and images of the SDK's floating windows.
 */
public class DisplayUtils {
    public interface ImageLoadCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5 = 28 px.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    // The width the activity's window can draw in (the screen less its right inset).
    public static int getDisplayWidth(Context context) {
        // With a width of 2400 px and a 120 px right inset, this gives 2160.
        return getScreenWidth(context) - getRightInset(context);
    }

    // The right system inset of the activity's window (a cutout or navigation bar), 0 if none.
    public static int getRightInset(Context context) {
        // Returns 0 for non-activity contexts, for windows not yet created, and below API 23,
        // where getRootWindowInsets does not exist.
        if (!(context instanceof Activity) || ((Activity) context).getWindow() == null || Build.VERSION.SDK_INT < 23) {
            return 0;
        }
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        // getRootWindowInsets is null until the decor view is attached, so early calls also give
        // 0.
        return insets == null ? 0 : insets.getStableInsetRight();
    }

    public static void loadImage(final ImageView view, final String url) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        ThreadManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                loadBitmap(url, new ImageLoadCallback() {
                    @Override
                    public void onSuccess(final Bitmap bitmap) {
                        // View.post moves setImageBitmap onto the view's UI thread, because this
                        // callback runs on the download thread.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        });
    }

    // Downloads on the calling thread.
    public static void loadBitmap(String url, ImageLoadCallback callback) {
        Bitmap bitmap = null;
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        // Any error, whether in the URL, the network or decoding, is swallowed, and an undecodable
        // stream decodes to null. Either way the callback gets exactly one call, to onSuccess or
        // to onFailure.
        if (bitmap != null) {
            callback.onSuccess(bitmap);
        } else {
            callback.onFailure();
        }
    }

    static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
