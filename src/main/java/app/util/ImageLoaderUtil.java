/*
 * Wraps Glide requests that load a path or URL into an ImageView, each variant choosing its own
 * caching and transformation; every variant returns early when the view or its context is null,
 * logging that through Logger2.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageLoaderUtil {
    public static void load(ImageView v, String path) {
        if (v == null || null == v.getContext()) {
            Logger2.log("ImageLoaderUtil", "check v is null");
            return;
        }

        // Glide rejects requests started for a destroyed Activity, so the load is skipped instead.
        if (v.getContext() instanceof Activity && ((Activity) v.getContext()).isDestroyed()) {
            Logger2.log("ImageLoaderUtil", "check v is destroyed");
            return;
        }

        // Only this method and loadBlurred catch exceptions from building the request; in the
        // other variants they reach the caller.
        try {
            // The path goes through buildUrl so the fixed User-Agent header is sent with the
            // request; ALL keeps both the source and the decoded result on disk.
            Glide.with(v.getContext())
                    .load(buildUrl(path))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(v);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static void loadWithPlaceholder(ImageView v, String path, int resId) {
        if (v == null || null == v.getContext()) {
            Logger2.log("ImageLoaderUtil", "check v is null");
            return;
        }

        // Memory and disk caching are both off, so each call fetches the image again; resId covers
        // loading, a null path and failure.
        Glide.with(v.getContext())
                .load(path)
                .placeholder(resId)
                .fallback(resId)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(resId)
                .into(v);

    }

    public static GlideUrl buildUrl(String imageUrl) {
        // An empty or null URL yields null instead of a GlideUrl.
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }

        return new GlideUrl(imageUrl, new LazyHeaders.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.1; WOW64; Trident/6.0)")
                .build());
    }

    public static void loadCropped(ImageView v, String path, int cornerRadius, int placeholder) {
        if (v == null || null == v.getContext()) {
            Logger2.log("ImageLoaderUtil", "check v is null");
            return;
        }

        // RESOURCE stores only the transformed bitmap on disk, so a cached hit already has the
        // crop and corners applied; the rounding runs after the crop.
        Glide.with(v.getContext())
                .load(path)
                .centerCrop()
                .placeholder(placeholder)
                .fallback(placeholder)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(new CenterCrop(), new RoundedCorners(cornerRadius))
                .error(placeholder)
                .into(v);

    }

    public static void loadResized(ImageView v, String path, int width, int height, int placeholder, int cornerRadius) {
        // A width or height below 1 silently ends the call, before the null-view check and without
        // logging.
        if (width < 1 || height < 1) {
            return;
        }

        if (v == null || null == v.getContext()) {
            Logger2.log("ImageLoaderUtil", "check v is null");
            return;
        }

        // DATA keeps only the original source on disk, so the rounding and the resize set by
        // override are redone on each load.
        Glide.with(v.getContext())
                .load(path)
                .placeholder(placeholder)
                .fallback(placeholder)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(new RoundedCorners(cornerRadius))
                .error(placeholder)
                .override(width, height)
                .into(v);
    }

    public static void loadBlurred(ImageView v, String path, int placeholder) {
        if (v == null || null == v.getContext()) {
            Logger2.log("ImageLoaderUtil", "check v is null");
            return;
        }

        try {
            // The transformation is built from the view's context on every call.
            Glide.with(v.getContext())
                    .load(path)
                    .placeholder(placeholder)
                    .fallback(placeholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new BlurTransformation(v.getContext()))
                    .error(placeholder)
                    .into(v);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
