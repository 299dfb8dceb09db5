/*
 * Maps each string resource name to an int id as a static constant, with no behaviour of its own.
 * The private constructor keeps the class from being instantiated.
 */
package com.dallenia.yzmfxs;

public final class R$string {
    public static final int abount_app_1 = 2131886108;
    public static final int abount_app_2 = 2131886109;
    public static final int about_us = 2131886114;
    public static final int and = 2131886181;
    public static final int and_1 = 2131886182;
    public static final int app_name = 2131886187;
    public static final int app_tips = 2131886189;
    public static final int avatar = 2131886215;
    /**
     * bottom_tab0 to bottom_tab5 are consecutive, 2131886278 to 2131886283, so bottom_tab0 + 3
     * equals bottom_tab3.
     */
    public static final int bottom_tab0 = 2131886278;
    public static final int bottom_tab1 = 2131886279;
    public static final int bottom_tab2 = 2131886280;
    public static final int bottom_tab3 = 2131886281;
    public static final int bottom_tab4 = 2131886282;
    public static final int bottom_tab5 = 2131886283;
    public static final int cancel = 2131886299;
    public static final int customer_rules = 2131886453;
    public static final int customer_service = 2131886454;
    public static final int empty = 2131886570;
    public static final int error_unknown = 2131886594;
    public static final int id = 2131886702;
    public static final int ikonw = 2131886706;
    public static final int info_protected_agreement_1 = 2131886739;
    /**
     * The desc entries are numbered in text order, not numeric order. desc10 (2131886741) sits
     * between desc1 (2131886740) and desc2 (2131886742), so desc2 - desc1 is 2. Adding n to desc1
     * does not give descN.
     */
    public static final int info_protected_desc1 = 2131886740;
    public static final int info_protected_desc10 = 2131886741;
    public static final int info_protected_desc2 = 2131886742;
    public static final int info_protected_desc3 = 2131886743;
    public static final int info_protected_desc4 = 2131886744;
    public static final int info_protected_desc5 = 2131886745;
    public static final int info_protected_desc6 = 2131886746;
    public static final int info_protected_desc7 = 2131886747;
    public static final int info_protected_desc8 = 2131886748;
    public static final int info_protected_desc9 = 2131886749;
    public static final int info_protected_title = 2131886750;
    public static final int info_protected_user_1 = 2131886751;
    public static final int login_protected_desc = 2131886844;
    public static final int nick_name = 2131887101;
    public static final int notice1 = 2131887130;
    public static final int ok = 2131887137;
    public static final int setting_channel = 2131887438;
    public static final int setting_versionname = 2131887439;
    public static final int splash_bottom_txt = 2131887501;
    public static final int unregister_account = 2131887652;

    private R$string() {
    }
}
