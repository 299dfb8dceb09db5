package io.legado.app.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The themed text input frame of legado's dialog layouts.
 */
public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    public TextInputLayout(Context context) {
        super(context);
    }

    public TextInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
