package io.legado.app.lib.theme.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box in the theme's colours (legado's TXT TOC rule row).
 */
public class ThemeCheckBox extends AppCompatCheckBox {
    public ThemeCheckBox(Context context) {
        super(context);
    }

    public ThemeCheckBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
