/*
 * Holds 321 int IDs for drawable resources, every one with the 0x7f08 upper half, so only the low
 * 16 bits tell them apart. The values rise strictly from the first field to the last. As static
 * final ints with constant initialisers they are compile-time constants: the compiler copies each
 * value into any class that reads it. That lets them serve as switch labels, but a changed value
 * here reaches other classes only after those are recompiled.
 */
package com.dallenia.yzmfxs;

/**
 * 类功能：资源图
 */
public final class R$drawable {
    /**
     * The private constructor stops instantiation; the class carries no instance state, so every
     * use goes through its static fields.
     */
    private R$drawable() {
    }

    /**
     * Lowest entry here, index 0x0079 (121). The next field jumps to 0x00c6, so the indices are
     * not contiguous, and adding an offset to one ID does not yield another field's ID.
     */
    public static final int activity_back = 0x7f080079;

    public static final int all_class_ic = 0x7f0800c6;

    public static final int all_del_btn = 0x7f0800c7;

    public static final int avatar_default = 0x7f0800ca;

    public static final int back_b = 0x7f0800cd;

    public static final int back_ic = 0x7f0800ce;

    public static final int barrage_view_shape = 0x7f0800d2;

    public static final int base_dialog_bg = 0x7f0800d3;

    public static final int bg_book_city = 0x7f0800d9;

    public static final int bg_boy = 0x7f0800da;

    public static final int bg_girl = 0x7f0800de;

    public static final int bg_gree = 0x7f0800e0;

    public static final int bg_grey = 0x7f0800e3;

    public static final int bg_grey2 = 0x7f0800e4;

    public static final int bg_grey_lv = 0x7f0800e5;

    public static final int bg_red = 0x7f0800ed;

    public static final int bg_red_c = 0x7f0800f1;

    public static final int bg_ss = 0x7f0800f8;

    public static final int bg_yellow1 = 0x7f0800fb;

    public static final int big_red = 0x7f080102;

    /**
     * From big_red at 0x0102 through book_money at 0x011b, each field is one above the previous,
     * e.g. this one at 0x0103 and book_city_bg at 0x0104. The run breaks just after, so counting
     * from a neighbour is not a way to reach a drawable.
     */
    public static final int book_city = 0x7f080103;

    public static final int book_city_bg = 0x7f080104;

    public static final int book_city_bg2 = 0x7f080105;

    public static final int book_city_center_hb = 0x7f080106;

    public static final int book_city_center_ic = 0x7f080107;

    public static final int book_city_classify = 0x7f080108;

    public static final int book_city_completed = 0x7f080109;

    public static final int book_city_d = 0x7f08010a;

    public static final int book_city_new = 0x7f08010b;

    public static final int book_city_order = 0x7f08010c;

    public static final int book_city_rencently = 0x7f08010d;

    public static final int book_city_s = 0x7f08010e;

    public static final int book_city_top_bg = 0x7f08010f;

    public static final int book_city_top_short_bg = 0x7f080110;

    public static final int book_city_top_t_hb = 0x7f080111;

    public static final int book_city_top_time_bg = 0x7f080112;

    public static final int book_city_top_time_i_bg = 0x7f080113;

    public static final int book_class = 0x7f080114;

    public static final int book_clean_d = 0x7f080115;

    public static final int book_clean_s = 0x7f080116;

    public static final int book_fund = 0x7f080117;

    public static final int book_fund_bg = 0x7f080118;

    public static final int book_item_bg = 0x7f080119;

    public static final int book_list_item_b = 0x7f08011a;

    public static final int book_money = 0x7f08011b;

    /**
     * book_money is 0x011b and this field is 0x011d. No field in the class holds 0x011c, a
     * one-step gap that ends the contiguous run above.
     */
    public static final int book_shelf = 0x7f08011d;

    public static final int book_shelf_add = 0x7f08011e;

    public static final int book_shelf_close_ad = 0x7f08011f;

    public static final int book_shelf_d = 0x7f080120;

    public static final int book_shelf_hb = 0x7f080121;

    public static final int book_shelf_r = 0x7f080122;

    public static final int book_shelf_remove_ad = 0x7f080123;

    public static final int book_shelf_s = 0x7f080124;

    /**
     * After book_shelf_s at 0x0124, the next three indices, 0x0125 to 0x0127, have no field, so
     * this ID lands at 0x0128.
     */
    public static final int book_withdraw = 0x7f080128;

    public static final int bookcity_r = 0x7f080129;

    public static final int bottom_item_bg = 0x7f08012a;

    public static final int bottom_item_bg2 = 0x7f08012b;

    public static final int bottom_item_bg3 = 0x7f08012c;

    public static final int box = 0x7f08012d;

    public static final int brief_bg = 0x7f08012e;

    public static final int brief_close = 0x7f08012f;

    public static final int btn_bg = 0x7f080131;

    public static final int btn_bg_grey = 0x7f080132;

    public static final int btn_bg_n = 0x7f080133;

    public static final int btn_bg_o = 0x7f080134;

    public static final int btn_bg_red = 0x7f080135;

    /**
     * btn_bg_red above is 0x0135 and this is 0x013a, leaving 0x0136 to 0x0139 without a field;
     * only the btn_bg* group just above is consecutive.
     */
    public static final int btn_exist = 0x7f08013a;

    public static final int btn_lottery = 0x7f08013b;

    public static final int cancel_btn = 0x7f080143;

    public static final int cashing_item_new = 0x7f080144;

    public static final int cashing_item_w = 0x7f080145;

    public static final int cha_hb = 0x7f080148;

    public static final int chapter_reward_top_bg = 0x7f080149;

    public static final int chapter_t_bt = 0x7f08014a;

    public static final int cj_ic = 0x7f08014d;

    public static final int class_d = 0x7f08014e;

    public static final int class_s = 0x7f08014f;

    public static final int clear_iv = 0x7f080150;

    public static final int close_icon = 0x7f080152;

    public static final int close_persion = 0x7f080153;

    public static final int close_s = 0x7f080154;

    /**
     * The step from close_s at 0x0154 to this field's 0x01a8 skips 0x54, that is 84 indices, with
     * no fields between them.
     */
    public static final int comm_main_color_dialog_drawable = 0x7f0801a8;

    public static final int con_1 = 0x7f0801bf;

    public static final int con_2 = 0x7f0801c0;

    public static final int con_3 = 0x7f0801c1;

    public static final int con_4 = 0x7f0801c2;

    /**
     * In decimal this ID is 2131231171. Like every value here, its leading 0x7f byte keeps it
     * positive and below Integer.MAX_VALUE (2147483647), so two IDs can be compared or subtracted
     * as plain ints without overflow.
     */
    public static final int continue_money = 0x7f0801c3;

    public static final int dash_gap_line = 0x7f0801ca;

    public static final int del_bg_white = 0x7f0801cb;

    public static final int dialog_base_center_close = 0x7f0801d1;

    public static final int dialog_base_hb_bg = 0x7f0801d2;

    public static final int dialog_bg_bg = 0x7f0801d3;

    public static final int dialog_cash_close = 0x7f0801d4;

    public static final int dialog_center_hb = 0x7f0801d5;

    public static final int dialog_clean_book_bt_l = 0x7f0801d6;

    public static final int dialog_clean_book_bt_r = 0x7f0801d7;

    public static final int dialog_guide_bg = 0x7f0801d8;

    public static final int dialog_lottery_title = 0x7f0801d9;

    public static final int dialog_new_open = 0x7f0801da;

    public static final int dialog_notice_bg = 0x7f0801db;

    public static final int dialog_notice_title = 0x7f0801dc;

    public static final int dialog_red_close = 0x7f0801dd;

    public static final int dialog_shape_bg = 0x7f0801de;

    public static final int dialog_sign_bt_bg = 0x7f0801df;

    public static final int dialog_sign_detail_bg = 0x7f0801e0;

    public static final int dialog_sign_in_g = 0x7f0801e1;

    public static final int dialog_sign_in_k = 0x7f0801e2;

    public static final int dialog_video = 0x7f0801e3;

    public static final int dialog_y_close = 0x7f0801e4;

    public static final int dialolg_wx = 0x7f0801e5;

    /**
     * dialolg_wx above is 0x01e5 and this is 0x0211, a step of 0x2c (44); end_d and end_s then sit
     * on adjacent indices 0x0211 and 0x0212.
     */
    public static final int end_d = 0x7f080211;

    public static final int end_s = 0x7f080212;

    public static final int fl_item_bg = 0x7f08021b;

    public static final int fl_item_bg_c = 0x7f08021c;

    public static final int fragment_back = 0x7f080225;

    public static final int free_rec = 0x7f080226;

    public static final int fund = 0x7f080227;

    public static final int fund_black_bg = 0x7f080228;

    public static final int fund_def = 0x7f080229;

    public static final int fund_icon = 0x7f08022a;

    public static final int fund_icon_small = 0x7f08022b;

    public static final int fund_red_bg = 0x7f08022c;

    public static final int get_round = 0x7f080247;

    /**
     * get_round is 0x0247 and this is 0x024f, so seven indices lie between them unused here. From
     * this field through hot_tag at 0x0254 the IDs are consecutive again.
     */
    public static final int guide_three_pic = 0x7f08024f;

    public static final int hand_guide = 0x7f080250;

    public static final int home_cash_bg = 0x7f080251;

    public static final int hot_class_ic = 0x7f080252;

    public static final int hot_icon = 0x7f080253;

    public static final int hot_tag = 0x7f080254;

    /**
     * hot_tag above is 0x0254 and this is 0x02ab, a skip of 0x57 (87) indices. The following
     * img_back lies another 59 indices on, at 0x02e6.
     */
    public static final int ic_launcher_background = 0x7f0802ab;

    public static final int img_back = 0x7f0802e6;

    public static final int img_search = 0x7f0802e7;

    public static final int img_search_back = 0x7f0802e8;

    public static final int img_search_close = 0x7f0802e9;

    public static final int insert_shape = 0x7f0802ea;

    public static final int item_background = 0x7f0802eb;

    public static final int item_con_bg = 0x7f0802ec;

    public static final int item_record_top_bg = 0x7f0802ed;

    public static final int item_sign_detail_bg = 0x7f0802ee;

    public static final int item_sign_detail_bg2 = 0x7f0802ef;

    public static final int item_sign_detail_bg3 = 0x7f0802f0;

    public static final int item_sign_detail_bg4 = 0x7f0802f1;

    public static final int item_sign_detail_top_bg = 0x7f0802f2;

    /**
     * This field opens the widest gap in the class: item_sign_detail_top_bg above is 0x02f2 and
     * this is 0x03f8, a step of 0x106 (262) indices with no field for any of them.
     */
    public static final int launcher_desc = 0x7f0803f8;

    public static final int lick_img = 0x7f0803fc;

    public static final int light = 0x7f0803fd;

    public static final int lo_banner = 0x7f080400;

    public static final int lo_hb = 0x7f080401;

    public static final int lo_insert = 0x7f080402;

    public static final int lo_wx = 0x7f080403;

    /**
     * As compile-time constants, this field and login_check_select below can each serve as a
     * switch case label. Because values rise strictly down the class, no two fields share an ID,
     * so such cases never clash.
     */
    public static final int login_check_normal = 0x7f080405;

    public static final int login_check_select = 0x7f080406;

    public static final int logout_btn = 0x7f080407;

    public static final int lottery_close = 0x7f080408;

    public static final int luck_bg = 0x7f080409;

    public static final int lucky_draw = 0x7f08040a;

    public static final int lucky_select = 0x7f08040b;

    /**
     * The value 0x7f080421 sits in the middle of the range; the largest ID in the class belongs to
     * zuijin_iv at 0x7f08063f.
     */
    public static final int max = 0x7f080421;

    public static final int me_de = 0x7f080422;

    public static final int me_sel = 0x7f080423;

    public static final int money_bg = 0x7f080424;

    public static final int money_d = 0x7f080425;

    public static final int money_gold = 0x7f080426;

    public static final int money_hb = 0x7f080427;

    public static final int money_item_bg = 0x7f080428;

    public static final int money_receive = 0x7f080429;

    public static final int money_s = 0x7f08042a;

    public static final int money_sign_gold_n = 0x7f08042b;

    public static final int money_sign_gold_y = 0x7f08042c;

    public static final int money_sign_in_g = 0x7f08042d;

    public static final int money_sign_in_k = 0x7f08042e;

    public static final int money_sign_in_kg = 0x7f08042f;

    public static final int money_sign_item_no = 0x7f080430;

    public static final int money_sign_item_yes = 0x7f080431;

    public static final int money_slot = 0x7f080432;

    public static final int money_sq_bg = 0x7f080433;

    public static final int money_wx = 0x7f080434;

    public static final int more_1 = 0x7f080435;

    public static final int more_2 = 0x7f080436;

    public static final int more_bg = 0x7f080437;

    /**
     * more_bg above is 0x0437 and this field is 0x0518, a skip of 0xe1 (225) indices, the second
     * widest step in the class.
     */
    public static final int network = 0x7f080518;

    public static final int network_error_bg = 0x7f080519;

    public static final int network_error_bg_white = 0x7f08051a;

    public static final int network_error_icon = 0x7f08051b;

    public static final int new_dow = 0x7f08051c;

    public static final int new_version = 0x7f08051d;

    public static final int no_record = 0x7f080521;

    public static final int no_search_de = 0x7f080522;

    public static final int novel_background = 0x7f08052f;

    public static final int open_persion = 0x7f080530;

    public static final int orange_btn = 0x7f080565;

    public static final int orange_shape = 0x7f080566;

    public static final int person_cash_item_select = 0x7f080567;

    public static final int personal_settings_item_bg = 0x7f080568;

    public static final int progress_aniim = 0x7f08056c;

    public static final int progress_apk_update = 0x7f08056d;

    /**
     * progress_apk_update is 0x056d and this is 0x056f. Index 0x056e has no field, so the
     * progress_* run is not contiguous.
     */
    public static final int progress_comment = 0x7f08056f;

    public static final int progress_loading = 0x7f080570;

    public static final int progress_orange = 0x7f080571;

    public static final int progress_public = 0x7f080572;

    public static final int progress_red = 0x7f080573;

    public static final int progress_withdraw = 0x7f080574;

    public static final int protected_gray = 0x7f080575;

    public static final int protected_inner_bg = 0x7f080576;

    public static final int protected_red = 0x7f080577;

    public static final int reading_wd_time = 0x7f08057d;

    public static final int recomm_d = 0x7f08057f;

    public static final int recomm_s = 0x7f080580;

    public static final int recommend = 0x7f080581;

    public static final int red_bg = 0x7f080584;

    public static final int red_btn = 0x7f080585;

    public static final int red_c = 0x7f080586;

    public static final int red_o = 0x7f080587;

    public static final int red_point_bottom_navigation = 0x7f080588;

    public static final int red_round_k = 0x7f080589;

    public static final int red_round_s = 0x7f08058a;

    public static final int remove_ad_ic = 0x7f080590;

    public static final int right_go = 0x7f080593;

    public static final int s_light = 0x7f080598;

    public static final int score_d = 0x7f080599;

    public static final int score_s = 0x7f08059a;

    public static final int search = 0x7f08059e;

    public static final int search_circle_back = 0x7f08059f;

    public static final int search_icon = 0x7f0805a0;

    public static final int search_record_ic = 0x7f0805a1;

    /**
     * After this field at 0x05a2, settings_item_bg follows at 0x05a8, so five indices between them
     * have no field here.
     */
    public static final int select_bg = 0x7f0805a2;

    public static final int settings_item_bg = 0x7f0805a8;

    public static final int shape_green_btn = 0x7f0805ae;

    public static final int shape_money_top_bg = 0x7f0805af;

    public static final int shape_reward_toast_bg = 0x7f0805b3;

    public static final int shape_setting_bg = 0x7f0805b4;

    public static final int shelf_tv = 0x7f0805b8;

    public static final int sign_c = 0x7f0805b9;

    public static final int sign_close = 0x7f0805ba;

    public static final int sign_detail_hb = 0x7f0805bb;

    public static final int sign_detail_hb_o = 0x7f0805bc;

    public static final int sign_detail_to = 0x7f0805bd;

    public static final int sign_g_hb = 0x7f0805be;

    public static final int sign_hb = 0x7f0805bf;

    public static final int sign_n = 0x7f0805c0;

    public static final int sign_o = 0x7f0805c1;

    public static final int small_red = 0x7f0805c2;

    public static final int small_wx_logo = 0x7f0805c3;

    /**
     * small_wx_logo above is 0x05c3 and this is 0x05c5; 0x05c4 has no field, while the three
     * splash_* fields then take 0x05c5 to 0x05c7 in a row.
     */
    public static final int splash_center_bg = 0x7f0805c5;

    public static final int splash_logo = 0x7f0805c6;

    public static final int splash_window_bg = 0x7f0805c7;

    public static final int tab_me = 0x7f0805ca;

    public static final int task_hb = 0x7f0805cb;

    public static final int task_item_bg = 0x7f0805cc;

    public static final int task_item_shape = 0x7f0805cd;

    public static final int task_pop_bg = 0x7f0805ce;

    public static final int task_shape_bg = 0x7f0805cf;

    /**
     * task_shape_bg above is 0x05cf and this is 0x05d5, so 0x05d0 to 0x05d4, five indices, have no
     * field before this timing_task_* pair.
     */
    public static final int timing_task_now = 0x7f0805d5;

    public static final int timing_task_receive = 0x7f0805d6;

    public static final int tip_bg = 0x7f0805d7;

    public static final int title_hb = 0x7f0805d8;

    public static final int title_hb_icon = 0x7f0805d9;

    public static final int title_pop_bottom = 0x7f0805da;

    public static final int title_pop_right = 0x7f0805db;

    public static final int title_user_bg = 0x7f0805dc;

    public static final int title_user_bg_red = 0x7f0805dd;

    public static final int title_withdraw_btn = 0x7f0805de;

    /**
     * top0, top1 and top2 each take three neighbouring IDs, plain then _d then _s, covering 0x05e1
     * to 0x05e9 with no gaps; top_bg_d continues at 0x05ea.
     */
    public static final int top0 = 0x7f0805e1;

    public static final int top0_d = 0x7f0805e2;

    public static final int top0_s = 0x7f0805e3;

    public static final int top1 = 0x7f0805e4;

    public static final int top1_d = 0x7f0805e5;

    public static final int top1_s = 0x7f0805e6;

    public static final int top2 = 0x7f0805e7;

    public static final int top2_d = 0x7f0805e8;

    public static final int top2_s = 0x7f0805e9;

    public static final int top_bg_d = 0x7f0805ea;

    public static final int top_bg_s = 0x7f0805eb;

    public static final int top_end = 0x7f0805ec;

    public static final int top_more = 0x7f0805ed;

    public static final int top_recomm = 0x7f0805ee;

    public static final int top_score = 0x7f0805ef;

    public static final int top_search = 0x7f0805f0;

    public static final int tv_boy = 0x7f080607;

    public static final int tv_girl = 0x7f080608;

    public static final int tv_ss = 0x7f080609;

    /**
     * From this field at 0x0618 to zuijin_iv at 0x063f the IDs run unbroken, 40 fields on 40
     * consecutive indices. Among them, the 16 withdraw_* fields take 0x0626 through 0x0635.
     */
    public static final int watch_detail = 0x7f080618;

    public static final int wd_bottom = 0x7f080619;

    public static final int wd_chapter_bg = 0x7f08061a;

    public static final int wd_chapter_title = 0x7f08061b;

    public static final int wd_item_d = 0x7f08061c;

    public static final int wd_item_t = 0x7f08061d;

    public static final int wd_s_hb = 0x7f08061e;

    public static final int wd_s_wx = 0x7f08061f;

    public static final int wd_success_title = 0x7f080620;

    public static final int wd_tx_top = 0x7f080621;

    /**
     * Though the name ends in color, this is a drawable ID with the 0x7f08 upper half. It will not
     * match any R$color field, whose IDs all carry 0x7f06, so it must be looked up as a drawable.
     */
    public static final int webview_progressbar_color = 0x7f080622;

    public static final int welcome_bg = 0x7f080623;

    public static final int welcome_txt = 0x7f080624;

    public static final int white_btn = 0x7f080625;

    public static final int withdraw_back = 0x7f080626;

    public static final int withdraw_bg = 0x7f080627;

    public static final int withdraw_cash_bt = 0x7f080628;

    public static final int withdraw_checking_icon = 0x7f080629;

    public static final int withdraw_close = 0x7f08062a;

    public static final int withdraw_conditions_bg = 0x7f08062b;

    public static final int withdraw_d = 0x7f08062c;

    public static final int withdraw_failed = 0x7f08062d;

    public static final int withdraw_hb_success_title = 0x7f08062e;

    public static final int withdraw_left = 0x7f08062f;

    public static final int withdraw_money_shape = 0x7f080630;

    public static final int withdraw_red = 0x7f080631;

    public static final int withdraw_red_acc = 0x7f080632;

    public static final int withdraw_s = 0x7f080633;

    public static final int withdraw_set_icon = 0x7f080634;

    public static final int withdraw_success = 0x7f080635;

    public static final int wx_friends = 0x7f080636;

    public static final int wx_gree_btn = 0x7f080637;

    public static final int wx_login_bg = 0x7f080638;

    public static final int wx_login_bt = 0x7f080639;

    public static final int wx_logo = 0x7f08063a;

    public static final int wx_logo_s = 0x7f08063b;

    public static final int wx_pay_bg = 0x7f08063c;

    public static final int wx_pay_circle_icon = 0x7f08063d;

    public static final int wx_pay_icon = 0x7f08063e;

    /**
     * Last and highest ID, entry 0x063f (1599). The span from 0x0079 to 0x063f covers 1479
     * indices, yet the class defines only 321 fields, so most indices in the span have no field
     * here.
     */
    public static final int zuijin_iv = 0x7f08063f;
}
