/*
 * Holds int ids for raw resources as static constants, with no state or behaviour.
 */
package com.dallenia.yzmfxs;

public final class R$raw {
    public static final int ad_before = 2131820544;
    public static final int ad_before_ad = 2131820545;
    public static final int all_withdraw_success = 2131820546;
    public static final int click_lucky_draw = 2131820547;
    public static final int come_in_page = 2131820548;
    /**
     * guide_1 to guide_7 run consecutively from 2131820549 to 2131820555.
     */
    public static final int guide_1 = 2131820549;
    public static final int guide_2 = 2131820550;
    public static final int guide_3 = 2131820551;
    public static final int guide_4 = 2131820552;
    public static final int guide_5 = 2131820553;
    public static final int guide_6 = 2131820554;
    public static final int guide_7 = 2131820555;
    public static final int home_normal_reward = 2131820556;
    public static final int lotterying = 2131820558;
    /**
     * number_0 to number_9 run consecutively from 2131820561 to 2131820570, so number_0 + 7 equals
     * number_7. The run does not extend backwards, since lotterying sits three below number_0.
     */
    public static final int number_0 = 2131820561;
    public static final int number_1 = 2131820562;
    public static final int number_2 = 2131820563;
    public static final int number_3 = 2131820564;
    public static final int number_4 = 2131820565;
    public static final int number_5 = 2131820566;
    public static final int number_6 = 2131820567;
    public static final int number_7 = 2131820568;
    public static final int number_8 = 2131820569;
    public static final int number_9 = 2131820570;
    public static final int number_d = 2131820571;
    public static final int number_y = 2131820572;

    private R$raw() {
    }
}
