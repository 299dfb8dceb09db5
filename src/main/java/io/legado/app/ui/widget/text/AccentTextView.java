/*
 * An AppCompatTextView that adds no behaviour of its own; both constructors only pass their
 * arguments on.
 */
package io.legado.app.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text in the accent colour (legado's dialog layouts).
 */
public class AccentTextView extends AppCompatTextView {
    public AccentTextView(Context context) {
        super(context);
    }

    /**
     * Inflation from XML uses this two-argument constructor.
     */
    public AccentTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
