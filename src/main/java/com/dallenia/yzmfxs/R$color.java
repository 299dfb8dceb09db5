/*
 * Holds 33 int IDs for colour resources, all with the 0x7f06 upper half, and the values rise down
 * the list. That second byte sets them apart from the 0x7f01 and 0x7f08 IDs in the sibling
 * classes, so an ID from here never equals one from those.
 */
package com.dallenia.yzmfxs;

/**
 * 类功能：颜色
 */
public final class R$color {
    /**
     * Private so no instance can be made; the class exists only to scope its static IDs.
     */
    private R$color() {
    }

    public static final int appbox_main_color = 0x7f06002c;

    public static final int appbox_theme_color = 0x7f06002d;

    public static final int auto_cash_title_bg = 0x7f060048;

    public static final int bg_normal_color = 0x7f060052;

    public static final int black = 0x7f060053;

    public static final int black35 = 0x7f060054;

    public static final int black50 = 0x7f060055;

    public static final int black60 = 0x7f060056;

    public static final int black70 = 0x7f060057;

    public static final int black75 = 0x7f060058;

    public static final int black80 = 0x7f060059;

    /**
     * The int here is a resource ID, not an ARGB colour. It must be resolved through the resources
     * before use, or the raw 0x7f060071 would be drawn as a colour.
     */
    public static final int color_6154D4 = 0x7f060071;

    public static final int color_8E7DF7 = 0x7f060072;

    public static final int color_DEE6E7 = 0x7f060073;

    public static final int color_EA3F61 = 0x7f060074;

    public static final int grey_primary = 0x7f0600bb;

    public static final int head_bord_color = 0x7f0600bc;

    public static final int home_select_page = 0x7f0600c0;

    public static final int inner_card_text_color = 0x7f0600c1;

    public static final int navigation_text_selector = 0x7f06044e;

    public static final int outer_circle_bg_color = 0x7f060463;

    public static final int purple_200 = 0x7f060472;

    public static final int purple_500 = 0x7f060473;

    public static final int purple_700 = 0x7f060474;

    public static final int red_btn_color = 0x7f060477;

    public static final int setting_title_bg = 0x7f060480;

    public static final int teal_200 = 0x7f060489;

    public static final int teal_700 = 0x7f06048a;

    public static final int text_color_selector = 0x7f06048b;

    public static final int title_text_color = 0x7f06048c;

    public static final int trans = 0x7f06048f;

    public static final int white = 0x7f0604a9;

    public static final int word_normal_color = 0x7f0604aa;
}
