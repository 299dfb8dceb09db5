/*
 * A Glide BitmapTransformation. It shrinks the bitmap by SAMPLING and replaces each pixel with the
 * channel-wise average of a square window around it, clamped at the edges. The result keeps the
 * shrunken size rather than outWidth and outHeight. All instances compare equal and share one
 * cache key taken from ID.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs an image (ImageLoaderUtil.loadBlurred): the bitmap is scaled
 * down by SAMPLING and each pixel averaged over a square of RADIUS pixels around it.
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "app.util.BlurTransformation.1";
    private static final int SAMPLING = 4;
    private static final int RADIUS = 4;

    public BlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Math.max keeps at least one pixel, for example a 3x800 bitmap becomes 1x200.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        small.getPixels(in, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                long a = 0, r = 0, g = 0, b = 0;
                int n = 0;
                for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                    // Rows and columns outside the image are clamped to the nearest edge, so n is
                    // always (2*RADIUS+1)^2, which is 81.
                    int yy = Math.min(height - 1, Math.max(0, y + dy));
                    for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                        int c = in[yy * width + Math.min(width - 1, Math.max(0, x + dx))];
                        // The unsigned shift keeps alpha in the range 0 to 255 instead of going
                        // negative through sign extension.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                // Each averaged channel is at most 255, so the shifts put the four channels back
                // into ARGB order without overlapping.
                out[y * width + x] = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
        // A pooled bitmap may hold old pixels, but setPixels overwrites all of them.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        // createScaledBitmap can return the input itself, and the input must not be recycled here.
        if (small != toTransform) {
            small.recycle();
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The cache key is only ID, so a change to SAMPLING or RADIUS still matches earlier cached
        // blurs unless ID changes too.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
