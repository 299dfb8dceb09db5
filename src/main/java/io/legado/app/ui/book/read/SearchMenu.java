/*
 * FrameLayout with just the plain and the attribute constructor, so layouts can inflate it; it
 * adds no behaviour of its own.
 */
package io.legado.app.ui.book.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The reader's search panel over the page.
 */
public class SearchMenu extends FrameLayout {
    public SearchMenu(Context context) {
        super(context);
    }

    public SearchMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
