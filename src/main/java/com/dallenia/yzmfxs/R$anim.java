/*
 * Holds eight int IDs for animation resources. All of them share the 0x7f01 upper half, differ
 * only in the low 16-bit entry index, and rise down the list.
 */
package com.dallenia.yzmfxs;

/**
 * 类功能：动画
 */

public final class R$anim {
    private R$anim() {
    }

    public static final int cash_up_anim = 0x7f010023;

    public static final int hide_auto_cash_anim = 0x7f010047;

    public static final int light_animation = 0x7f010048;

    public static final int poo_animation = 0x7f010059;

    public static final int scale_alpha_redview = 0x7f01005c;

    public static final int scale_bt = 0x7f01005d;

    public static final int scale_coin = 0x7f01005e;

    public static final int show_auto_cash_anim = 0x7f010061;
}
