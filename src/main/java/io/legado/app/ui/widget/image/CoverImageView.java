/*
 * An AppCompatImageView that adds no behaviour of its own; both constructors only pass their
 * arguments on.
 */
package io.legado.app.ui.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A book cover (legado's group edit dialog layout).
 */
public class CoverImageView extends AppCompatImageView {
    public CoverImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so the view can be declared in XML.
     */
    public CoverImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
