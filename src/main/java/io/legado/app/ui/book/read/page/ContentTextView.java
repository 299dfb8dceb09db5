package io.legado.app.ui.book.read.page;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The page's chapter text (the reader sets the text of one page).
 */
public class ContentTextView extends AppCompatTextView {
    public ContentTextView(Context context) {
        super(context);
    }

    public ContentTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
