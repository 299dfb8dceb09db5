package io.legado.app.lib.theme.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text in the theme's colours (legado's dialog layouts).
 */
public class ThemeEditText extends AppCompatEditText {
    public ThemeEditText(Context context) {
        super(context);
    }

    public ThemeEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
