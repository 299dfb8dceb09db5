// Stand-in for the ad engine's (com.obrenix.adengine, served by no registry) view that hosts a
// WipeBrush: the source image the brush covers and the redraw calls it makes.
package com.obrenix.adengine.lk_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class BrushHost extends View {
    public Source source;

    public BrushHost(Context context) {
        super(context);
    }

    /** The image under the brush. */
    public static class Source {
        private final Bitmap bitmap;

        public Source(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public int getWidth() {
            return bitmap.getWidth();
        }

        public int getHeight() {
            return bitmap.getHeight();
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
