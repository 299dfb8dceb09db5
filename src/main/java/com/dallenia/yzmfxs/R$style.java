/*
 * Holds int ids for style and theme resources as static constants. A private constructor prevents
 * any instance from being created.
 */
package com.dallenia.yzmfxs;

public final class R$style {
    public static final int AppSplash = 2131951629;
    public static final int AppTheme = 2131951630;
    public static final int AppTheme_NoTitle_FullScreen = 2131951635;
    public static final int BaseDialog = 2131951913;
    public static final int PersonalSettingsItem = 2131952006;
    public static final int PersonalSettingsItemKey = 2131952007;
    public static final int ProgressBarStyle = 2131952054;
    public static final int TabLayoutTextStyle = 2131952141;
    public static final int Theme_TestNovel = 2131952369;

    private R$style() {
    }
}
