/*
 * Holds one int constant per layout resource; this class has no state or behaviour beyond those
 * constants. Each binding class in this package passes one of them to LayoutInflater.inflate, for
 * example activity_about_us in ActivityAboutUsBinding.inflate. A binding's bind method then
 * expects that layout to contain its required child ids.
 */
package com.dallenia.yzmfxs;

/**
 * Constants are listed in ascending numeric order, which here also matches the alphabetical order
 * of their names. A new entry keeps both orders only if its value falls between its neighbours.
 */
public final class R$layout {
    /**
     * Inflated by ActivityAboutUsBinding.inflate. Pointing this at a different layout still
     * requires that layout to contain every child id ActivityAboutUsBinding.bind looks up.
     */
    public static final int activity_about_us = 2131492893;
    /**
     * Inflated by ActivityBarrageBinding.inflate, whose bind then requires five child ids inside
     * this layout.
     */
    public static final int activity_barrage = 2131492897;
    /**
     * Inflated by ActivityBookClassBinding.inflate, whose bind then requires five child ids inside
     * this layout.
     */
    public static final int activity_book_class = 2131492898;
    /**
     * Inflated by ActivityBookClassifyBinding.inflate, whose bind then requires parent_ll and
     * setting_back_include inside this layout.
     */
    public static final int activity_book_classify = 2131492899;
    public static final int activity_book_comment = 2131492900;
    /**
     * Values are not contiguous: activity_book_comment is 2131492900 and activity_book_list is
     * 2131492903, a step of 3. No id can be computed from a neighbour by adding an offset.
     */
    public static final int activity_book_list = 2131492903;
    public static final int activity_book_ranking = 2131492904;
    public static final int activity_cashing_record = 2131492910;
    public static final int activity_main = 2131492917;
    public static final int activity_personal_settings = 2131492918;
    public static final int activity_personalized = 2131492919;
    public static final int activity_read_clean = 2131492921;
    public static final int activity_read_record = 2131492922;
    public static final int activity_search = 2131492931;
    public static final int activity_withdraw_success = 2131492939;
    public static final int banner_item = 2131492951;
    public static final int barrage_view = 2131492952;
    public static final int barrage_view_dialog = 2131492953;
    public static final int book_city_center_item = 2131492954;
    public static final int book_city_likes_item = 2131492955;
    public static final int book_clean_item = 2131492956;
    public static final int book_list_item = 2131492957;
    public static final int book_ranking_item = 2131492958;
    public static final int book_record_item = 2131492959;
    public static final int book_refresh_foot = 2131492960;
    public static final int book_round_item = 2131492961;
    public static final int book_shelf_add_item = 2131492962;
    public static final int book_shelf_item = 2131492963;
    public static final int bottom_navaiigation_layout = 2131492964;
    public static final int boy_navigation_layout = 2131492965;
    public static final int cashing_item = 2131492966;
    public static final int center_toast = 2131492967;
    public static final int comment_item = 2131492994;
    public static final int dialog_anti = 2131493023;
    public static final int dialog_ban = 2131493025;
    public static final int dialog_base_center_hb = 2131493026;
    public static final int dialog_book_brief = 2131493027;
    public static final int dialog_chapter_list = 2131493035;
    public static final int dialog_chapter_reward = 2131493036;
    public static final int dialog_clean_book = 2131493038;
    public static final int dialog_del = 2131493044;
    public static final int dialog_lottery = 2131493055;
    public static final int dialog_no_net = 2131493057;
    public static final int dialog_no_net_page = 2131493058;
    public static final int dialog_notice_content_dialog = 2131493059;
    public static final int dialog_open_info_protected_layout = 2131493061;
    public static final int dialog_remove_shelf_ad = 2131493070;
    public static final int dialog_selectl = 2131493073;
    public static final int dialog_show_left_and_right_btn = 2131493074;
    public static final int dialog_sign_detail = 2131493075;
    public static final int dialog_wd_success = 2131493085;
    public static final int fragment_bookcity = 2131493090;
    public static final int fragment_bookcity_new = 2131493091;
    public static final int fragment_bookclass = 2131493092;
    public static final int fragment_bookshelf = 2131493095;
    public static final int fragment_boy = 2131493097;
    public static final int fragment_fund = 2131493100;
    public static final int fragment_girl = 2131493101;
    public static final int fragment_money = 2131493102;
    public static final int fragment_personal_settings = 2131493104;
    public static final int fragment_recomment = 2131493105;
    public static final int fragment_withdraw = 2131493109;
    public static final int guide1_item = 2131493110;
    public static final int guide2_item = 2131493111;
    public static final int guide_new_user_dialog = 2131493112;
    public static final int guide_three = 2131493113;
    public static final int include_activity_title_back = 2131493115;
    public static final int include_cash_success = 2131493116;
    public static final int item_book_hot = 2131493124;
    public static final int item_boy_top = 2131493131;
    public static final int item_choice = 2131493136;
    public static final int item_choice_max = 2131493137;
    public static final int item_choice_seach = 2131493138;
    public static final int item_class = 2131493139;
    public static final int item_class2 = 2131493140;
    public static final int item_class_sigle = 2131493141;
    public static final int item_classify = 2131493142;
    public static final int item_con_tv = 2131493143;
    public static final int item_home_top_view = 2131493153;
    public static final int item_hot_text = 2131493154;
    public static final int item_score = 2131493170;
    public static final int item_sign_detail = 2131493173;
    /**
     * The ascending order holds across large jumps too: item_sign_detail is 2131493173 and
     * layout_no_net, the next entry, is 2131493335.
     */
    public static final int layout_no_net = 2131493335;
    public static final int layout_no_net_viewstup = 2131493336;
    public static final int layout_no_net_white = 2131493337;
    public static final int layout_no_net_white_viewstup = 2131493338;
    public static final int layout_x5_webview_activity = 2131493339;
    public static final int money_fl_item = 2131493380;
    public static final int money_sign_item = 2131493381;
    public static final int network_error = 2131493476;
    public static final int novel_insert_page = 2131493492;
    public static final int pop_window_book_shelf_more = 2131493495;
    public static final int pop_window_web_layout = 2131493496;
    public static final int reward_cash_toast = 2131493519;
    public static final int splash_activity = 2131493524;
    public static final int title_view = 2131493527;
    public static final int top_navigation_layout = 2131493528;
    public static final int tv_history = 2131493535;
    public static final int withdraw_record_item_1 = 2131493562;
    public static final int withdraw_record_item_2 = 2131493563;
    public static final int wx_entry_activity = 2131493564;
    public static final int wx_login_check_dialog = 2131493565;
    public static final int wx_login_dialog = 2131493566;

    /**
     * Private and empty, so nothing outside can create an instance and every use is a static field
     * read.
     */
    private R$layout() {
    }
}
