package io.legado.app.lib.theme.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch in the theme's colours (legado's TXT TOC rule row).
 */
public class ThemeSwitch extends SwitchCompat {
    public ThemeSwitch(Context context) {
        super(context);
    }

    public ThemeSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
