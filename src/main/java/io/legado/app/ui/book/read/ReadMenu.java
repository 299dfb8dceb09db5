/*
 * FrameLayout with only the constructor for code and the one for inflation with attributes, adding
 * no behaviour of its own.
 */
package io.legado.app.ui.book.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The reader's menu panel over the page.
 */
public class ReadMenu extends FrameLayout {
    public ReadMenu(Context context) {
        super(context);
    }

    public ReadMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
