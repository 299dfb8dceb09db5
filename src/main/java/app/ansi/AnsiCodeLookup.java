package app.ansi;

import cn.hutool.core.lang.ansi.AnsiElement;

/**
 * Every element, null included, maps to -1.
 */
public final class AnsiCodeLookup {
    // no element has a mapped code
    public static int getCode(AnsiElement element) {
        return -1;
    }
}
