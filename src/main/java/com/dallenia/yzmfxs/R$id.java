/*
 * Holds a flat table of named int constants that other code reads by name, such as R$id.back. No
 * methods, shared state or call order are involved. Each field is a static final int with a
 * constant initializer, so Java copies the value into any class that reads it. A change here
 * reaches those readers only once they are compiled again. The same property lets the fields serve
 * as case labels in a switch.
 */
package com.dallenia.yzmfxs;

/**
 * Final, with only a private constructor, so it can neither be subclassed nor instantiated. Every
 * member is reached through the class name.
 */
public final class R$id {
  /**
   * Values rise strictly in the order the fields are listed, from 0x7f090010 here to 0x7f090b66
   * for the last field, but not one by one. The next value already jumps from 0x7f090011 to
   * 0x7f090034, so no field's value can be computed from a neighbour's. All of them are below
   * 0x80000000, so each is a positive int.
   */
  public static final int abount_app_2 = 0x7f090010;

  /**
   * Because the values strictly increase down the list, no two fields share a value. A switch that
   * uses several of these constants as case labels therefore never has duplicate labels.
   */
  public static final int about_us_include = 0x7f090011;

  public static final int acount_num = 0x7f090034;

  public static final int acount_tips = 0x7f090035;

  public static final int ad_layout = 0x7f09005b;

  public static final int ad_left_ll = 0x7f09005e;

  public static final int ad_left_rl = 0x7f09005f;

  public static final int ad_right_ll = 0x7f090060;

  public static final int all_del = 0x7f090077;

  public static final int auto_cash_all_rl = 0x7f09008a;

  public static final int auto_recycler_view = 0x7f09008b;

  public static final int avatar_rl = 0x7f09008d;

  /**
   * Several similar names each hold their own value: back is 0x7f09008e, back_iv 0x7f09008f,
   * back_list 0x7f090090, back_tv 0x7f090093, and btn_back further down is 0x7f0900e0. Code must
   * name the exact field it means, since using the wrong one still compiles.
   */
  public static final int back = 0x7f09008e;

  public static final int back_iv = 0x7f09008f;

  public static final int back_list = 0x7f090090;

  public static final int back_tv = 0x7f090093;

  public static final int balance_tv = 0x7f090095;

  public static final int balance_unit = 0x7f090096;

  public static final int banner_frame = 0x7f090097;

  public static final int banner_img = 0x7f090098;

  public static final int banner_title = 0x7f090099;

  public static final int barrage_view = 0x7f09009a;

  public static final int bg_view = 0x7f0900a6;

  public static final int book_brief_ll = 0x7f0900ac;

  public static final int book_city_center_iv = 0x7f0900ad;

  public static final int book_city_center_ll_l = 0x7f0900ae;

  public static final int book_city_center_rl = 0x7f0900af;

  public static final int book_city_center_top_parent_rl = 0x7f0900b0;

  public static final int book_city_center_top_rl = 0x7f0900b1;

  public static final int book_city_classify_iv = 0x7f0900b2;

  public static final int book_city_completed_iv = 0x7f0900b3;

  public static final int book_city_like_rl = 0x7f0900b4;

  public static final int book_city_like_title = 0x7f0900b5;

  public static final int book_city_new_iv = 0x7f0900b6;

  public static final int book_city_order_iv = 0x7f0900b7;

  public static final int book_city_top_iv = 0x7f0900b8;

  public static final int book_city_top_ll = 0x7f0900b9;

  public static final int book_city_top_re = 0x7f0900ba;

  public static final int book_city_top_rl = 0x7f0900bb;

  public static final int book_city_top_time_first = 0x7f0900bc;

  public static final int book_city_top_time_rl = 0x7f0900bd;

  public static final int book_img = 0x7f0900c0;

  public static final int book_list = 0x7f0900c2;

  public static final int book_list_item_r_ll = 0x7f0900c3;

  public static final int book_recently_iv = 0x7f0900c5;

  public static final int book_shelf_add_iv = 0x7f0900c8;

  public static final int book_shelf_chapter = 0x7f0900c9;

  public static final int book_shelf_fix = 0x7f0900ca;

  public static final int book_shelf_iv = 0x7f0900cb;

  public static final int book_shelf_name = 0x7f0900cc;

  public static final int book_shelf_recycler_view = 0x7f0900cd;

  public static final int book_title = 0x7f0900ce;

  public static final int bottom_all = 0x7f0900d0;

  public static final int bottom_del = 0x7f0900d1;

  public static final int bottom_navigation = 0x7f0900d3;

  public static final int bottom_rl = 0x7f0900d6;

  public static final int brief_content_tv = 0x7f0900dd;

  public static final int btn_back = 0x7f0900e0;

  public static final int btn_left = 0x7f0900e7;

  public static final int btn_personal_kefu = 0x7f0900e9;

  public static final int btn_right = 0x7f0900eb;

  public static final int btn_try = 0x7f0900ee;

  public static final int button_container = 0x7f0900f1;

  public static final int cancel = 0x7f0900fd;

  public static final int cash_desc_rl = 0x7f090108;

  public static final int cash_img = 0x7f090109;

  public static final int cash_item_root = 0x7f09010a;

  public static final int cash_success_bottom_tv = 0x7f09010b;

  public static final int cash_tips_title = 0x7f09010c;

  public static final int cash_tips_title_b = 0x7f09010d;

  public static final int cash_view = 0x7f09010e;

  public static final int cashing_item_new_left = 0x7f09010f;

  public static final int cashing_item_rl = 0x7f090110;

  public static final int cashing_record_include = 0x7f090111;

  public static final int center_content = 0x7f090135;

  public static final int center_first_con = 0x7f090136;

  public static final int center_first_content = 0x7f090137;

  public static final int center_first_hb = 0x7f090138;

  public static final int center_first_hb_ll = 0x7f090139;

  public static final int center_first_num = 0x7f09013a;

  public static final int center_first_state = 0x7f09013b;

  public static final int center_first_state_iv = 0x7f09013c;

  public static final int center_first_title = 0x7f09013d;

  public static final int center_img = 0x7f09013f;

  public static final int center_line = 0x7f090140;

  public static final int center_recycler_view = 0x7f090141;

  public static final int center_rl = 0x7f090142;

  public static final int center_rl_rl = 0x7f090143;

  public static final int center_title = 0x7f090144;

  public static final int center_view = 0x7f090146;

  public static final int chapter_reward_bot1 = 0x7f09014a;

  public static final int chapter_reward_bot2 = 0x7f09014b;

  public static final int chapter_reward_top_ll = 0x7f09014c;

  public static final int chapter_title = 0x7f09014d;

  /**
   * check_box at 0x7f090151 and checkbox_icon at 0x7f09015a differ only in spelling around the
   * underscore. They are separate constants, not aliases.
   */
  public static final int check_box = 0x7f090151;

  public static final int checkbox_icon = 0x7f09015a;

  public static final int checkbox_icon2 = 0x7f09015b;

  public static final int choice_completed = 0x7f09015e;

  public static final int choice_img = 0x7f09015f;

  public static final int choice_iv = 0x7f090160;

  public static final int choice_tv = 0x7f090161;

  public static final int cl_toolbar = 0x7f09016a;

  public static final int class_icon = 0x7f09016c;

  public static final int class_list = 0x7f09016d;

  public static final int class_name = 0x7f09016e;

  public static final int class_name2 = 0x7f09016f;

  public static final int class_name3 = 0x7f090170;

  public static final int class_name4 = 0x7f090171;

  public static final int class_recycler = 0x7f090172;

  public static final int class_title = 0x7f090173;

  public static final int clear_all_records = 0x7f090175;

  public static final int click_receive = 0x7f090179;

  public static final int close = 0x7f09017e;

  public static final int close_iv = 0x7f09017f;

  public static final int coin_tv = 0x7f090182;

  public static final int comment_recyclerview = 0x7f090200;

  public static final int comment_title_rl = 0x7f090202;

  public static final int comment_top_all_tv = 0x7f090203;

  public static final int comment_top_ll = 0x7f090204;

  public static final int content = 0x7f090212;

  public static final int content_rl = 0x7f09021d;

  public static final int content_text = 0x7f090221;

  public static final int continue_btn = 0x7f090226;

  public static final int continue_iv = 0x7f090227;

  public static final int count_rl = 0x7f09022d;

  public static final int danmu = 0x7f090244;

  public static final int days_end_rl = 0x7f090249;

  public static final int desc = 0x7f090250;

  public static final int detail_balance = 0x7f090259;

  public static final int detail_bg = 0x7f09025a;

  public static final int detail_cover = 0x7f09025b;

  public static final int detail_days = 0x7f09025c;

  public static final int detail_days1 = 0x7f09025d;

  public static final int detail_hb = 0x7f09025f;

  public static final int dialog_balance_cash_top = 0x7f090262;

  public static final int dialog_cancel = 0x7f090264;

  public static final int dialog_chapter_rl = 0x7f090265;

  public static final int dialog_description9 = 0x7f090266;

  public static final int dialog_exist = 0x7f090267;

  public static final int dialog_ok = 0x7f090268;

  public static final int dialog_title = 0x7f090269;

  public static final int dialog_title_content = 0x7f09026a;

  public static final int dialog_top = 0x7f09026b;

  public static final int edit_query = 0x7f0902b0;

  public static final int edit_query_ll = 0x7f0902b1;

  /**
   * The ordinal words in the first_ to fifth_ names do not order the values. fifth_ratingbar is
   * 0x7f0902e5, below first_ratingbar at 0x7f0902f7, while second_ratingbar is 0x7f090928 and
   * fourth_ratingbar is 0x7f090315. A loop over the five cannot step by a fixed offset and has to
   * list the fields one by one.
   */
  public static final int fifth_progress = 0x7f0902e4;

  public static final int fifth_ratingbar = 0x7f0902e5;

  public static final int first_hb_ll = 0x7f0902f4;

  public static final int first_progress = 0x7f0902f6;

  public static final int first_ratingbar = 0x7f0902f7;

  public static final int fl_item_time_tv = 0x7f090307;

  public static final int fl_search_records = 0x7f090308;

  public static final int fourth_progress = 0x7f090314;

  public static final int fourth_ratingbar = 0x7f090315;

  public static final int fund_recycler = 0x7f09031d;

  public static final int grade_success_money = 0x7f090322;

  public static final int grid_cashing = 0x7f090327;

  public static final int grid_recycler = 0x7f090328;

  public static final int guide_three_text = 0x7f09032c;

  public static final int hand_guide = 0x7f09032d;

  public static final int have_id_rl = 0x7f09032f;

  public static final int hb_balance = 0x7f090330;

  public static final int hb_balance_bottom = 0x7f090331;

  public static final int hb_balance_bottom_tv = 0x7f090332;

  public static final int hb_balance_bottom_video = 0x7f090333;

  public static final int hb_balance_ll = 0x7f090334;

  public static final int hb_balance_max = 0x7f090335;

  public static final int hb_balance_unit = 0x7f090336;

  public static final int hb_iv = 0x7f090337;

  public static final int hb_receive_tv = 0x7f09033a;

  public static final int history_title_rl = 0x7f09033e;

  public static final int hot_item1 = 0x7f090348;

  public static final int hot_item2 = 0x7f090349;

  public static final int hot_item3 = 0x7f09034a;

  public static final int hot_recycler = 0x7f09034b;

  public static final int hot_rl = 0x7f09034c;

  public static final int hour = 0x7f09034d;

  public static final int hour_tips = 0x7f09034e;

  public static final int ib_wx_login_btn = 0x7f09034f;

  public static final int icon = 0x7f090352;

  public static final int img_icon = 0x7f090361;

  public static final int img_user_avatar = 0x7f090363;

  public static final int include_wx_auto_cash = 0x7f090368;

  public static final int indicator2 = 0x7f09036b;

  public static final int insert_bottom_tv = 0x7f090370;

  public static final int insert_first_tv = 0x7f090371;

  public static final int insert_remove_ad = 0x7f090372;

  public static final int item_about_us = 0x7f09037c;

  public static final int item_avatar = 0x7f09037e;

  public static final int item_avatar_tv = 0x7f09037f;

  public static final int item_comment_author = 0x7f090380;

  public static final int item_comment_iv = 0x7f090381;

  public static final int item_comment_tv = 0x7f090383;

  public static final int item_customer_rules = 0x7f090384;

  public static final int item_customer_service = 0x7f090385;

  public static final int item_iv = 0x7f090386;

  public static final int item_name = 0x7f090387;

  public static final int item_tv = 0x7f09038b;

  public static final int item_unregister_account = 0x7f09038c;

  public static final int iv_arrow = 0x7f090390;

  public static final int iv_back = 0x7f090393;

  public static final int iv_cash_animation = 0x7f090399;

  public static final int iv_cash_icon = 0x7f09039a;

  public static final int iv_clear_search = 0x7f0903a0;

  public static final int iv_guide = 0x7f0903b3;

  public static final int iv_lottery = 0x7f0903bf;

  public static final int iv_lottery_bg = 0x7f0903c0;

  public static final int iv_notice_title = 0x7f0903c5;

  public static final int iv_search = 0x7f0903d0;

  public static final int iv_title = 0x7f0903e4;

  public static final int iv_wx = 0x7f0903ed;

  /**
   * After iv_wx at 0x7f0903ed the sequence jumps to 0x7f090638 here, a gap of 0x24b. The values in
   * this class do not cover the whole range they span.
   */
  public static final int lay = 0x7f090638;

  public static final int lay_cancel = 0x7f090639;

  public static final int lay_main = 0x7f09063a;

  public static final int lay_ok = 0x7f09063b;

  public static final int layout_bottom = 0x7f090643;

  public static final int layout_content = 0x7f090646;

  public static final int layout_net_empty = 0x7f09064b;

  public static final int layout_tips = 0x7f09064d;

  public static final int left_btn = 0x7f090657;

  public static final int level_rl = 0x7f09065c;

  public static final int level_tv = 0x7f09065d;

  public static final int like_recycler_view = 0x7f090660;

  public static final int likes_item_iv = 0x7f090661;

  public static final int likes_item_iv_index = 0x7f090662;

  public static final int line1 = 0x7f090664;

  public static final int line2 = 0x7f090665;

  public static final int ll_cash = 0x7f090674;

  public static final int ll_history_content = 0x7f09068d;

  public static final int lottery_tv1 = 0x7f0906ae;

  public static final int lottery_tv2 = 0x7f0906af;

  public static final int lottery_view_1 = 0x7f0906b0;

  public static final int lottery_view_2 = 0x7f0906b1;

  public static final int lottery_view_3 = 0x7f0906b2;

  public static final int lotteryview = 0x7f0906b3;

  public static final int middle_item = 0x7f090792;

  public static final int minutes = 0x7f090794;

  public static final int minutes_tips = 0x7f090795;

  public static final int money_bottom_ll_grade = 0x7f090796;

  public static final int money_chapter_fl_content_de = 0x7f090797;

  public static final int money_chapter_fl_content_tv = 0x7f090798;

  public static final int money_cj = 0x7f090799;

  public static final int money_fl_item_icon = 0x7f09079a;

  public static final int money_fl_item_ll = 0x7f09079b;

  public static final int money_fl_item_tv = 0x7f09079c;

  public static final int money_fl_recycler_view = 0x7f09079d;

  public static final int money_grade_content_de = 0x7f09079e;

  public static final int money_grade_top = 0x7f09079f;

  public static final int money_grade_top_go_read = 0x7f0907a0;

  public static final int money_grade_top_tv = 0x7f0907a1;

  public static final int money_read_fl = 0x7f0907a2;

  public static final int money_read_fl_content_de = 0x7f0907a3;

  public static final int money_read_fl_content_rl = 0x7f0907a4;

  public static final int money_read_fl_content_tv = 0x7f0907a5;

  public static final int money_receive_fl = 0x7f0907a6;

  public static final int money_receive_fl_recycler_view = 0x7f0907a7;

  public static final int money_receive_fl_top = 0x7f0907a8;

  public static final int money_receive_fl_top_go_read = 0x7f0907a9;

  public static final int money_rl = 0x7f0907aa;

  public static final int money_sign_content_days = 0x7f0907ab;

  public static final int money_sign_content_detail = 0x7f0907ac;

  public static final int money_sign_content_go_read = 0x7f0907ad;

  public static final int money_sign_content_rl = 0x7f0907ae;

  public static final int money_sign_content_tome = 0x7f0907af;

  public static final int money_sign_ll = 0x7f0907b0;

  public static final int money_sign_notice = 0x7f0907b1;

  public static final int money_sign_notice_iv = 0x7f0907b2;

  public static final int money_sign_notice_tv = 0x7f0907b3;

  public static final int money_sign_recycler_view = 0x7f0907b4;

  public static final int money_tv = 0x7f0907b5;

  public static final int name_rl = 0x7f0907ef;

  public static final int nested_scroll_view = 0x7f0907fa;

  public static final int net_error_back = 0x7f0907fb;

  public static final int net_error_icon = 0x7f0907fc;

  public static final int network_view = 0x7f0907fd;

  public static final int new_user_open_light = 0x7f090801;

  public static final int no_cashing_record = 0x7f090804;

  public static final int no_cashing_record_tv = 0x7f090805;

  public static final int no_data = 0x7f090806;

  public static final int no_have_rl = 0x7f090807;

  public static final int no_search_rl = 0x7f090808;

  public static final int normal_hb_num = 0x7f09080b;

  public static final int normal_left_ll = 0x7f09080c;

  public static final int normal_rl = 0x7f09080d;

  public static final int notice_desc = 0x7f09080f;

  public static final int notice_desc_market = 0x7f090810;

  public static final int parent_ll = 0x7f09082e;

  public static final int point = 0x7f090845;

  public static final int pop_window_close = 0x7f090846;

  public static final int pop_window_webview = 0x7f090847;

  public static final int popular_more = 0x7f090848;

  public static final int progress = 0x7f09085b;

  public static final int progress_bar = 0x7f09085c;

  public static final int progress_tv = 0x7f090861;

  public static final int read_btn = 0x7f09087a;

  public static final int read_record = 0x7f09087d;

  public static final int receive_iv = 0x7f090885;

  public static final int recently_left_iv = 0x7f090886;

  public static final int recently_rl = 0x7f090887;

  public static final int recently_tv = 0x7f090888;

  public static final int recommend_iv = 0x7f090889;

  public static final int recycler_view = 0x7f09088d;

  public static final int red_count_next = 0x7f090891;

  public static final int red_point = 0x7f090892;

  public static final int red_progress = 0x7f090893;

  public static final int red_rl = 0x7f090894;

  public static final int red_tv = 0x7f090895;

  public static final int reviewing_cashing_list = 0x7f0908a6;

  public static final int reward_cash_rl = 0x7f0908bf;

  public static final int reward_cash_toast = 0x7f0908c0;

  public static final int reward_cash_toast_title = 0x7f0908c1;

  public static final int rewared_only_tv = 0x7f0908c2;

  public static final int right_btn = 0x7f0908ce;

  public static final int rl_cash_anim = 0x7f0908e0;

  public static final int rl_cash_animation = 0x7f0908e1;

  public static final int rl_progress = 0x7f0908e4;

  public static final int rl_tip = 0x7f0908e6;

  public static final int rl_user_avatar = 0x7f0908e8;

  /**
   * root_view at 0x7f0908ec and rootview at 0x7f0908ed differ only by an underscore and sit one
   * apart. Swapping one for the other compiles without any error.
   */
  public static final int root_view = 0x7f0908ec;

  public static final int rootview = 0x7f0908ed;

  public static final int score_comment_tv = 0x7f090901;

  public static final int score_tv = 0x7f090902;

  public static final int search_img = 0x7f090911;

  public static final int second_progress = 0x7f090927;

  public static final int second_ratingbar = 0x7f090928;

  public static final int seconds = 0x7f090929;

  public static final int serch_result_list = 0x7f09093a;

  public static final int setting_back_include = 0x7f09093c;

  public static final int setting_channel = 0x7f09093d;

  public static final int sign_detail_bottom = 0x7f090946;

  public static final int sign_detail_date = 0x7f090947;

  public static final int sign_detail_title = 0x7f090948;

  public static final int sign_detail_to_tv = 0x7f090949;

  public static final int sign_item_bt = 0x7f09094a;

  public static final int sign_item_gold = 0x7f09094b;

  public static final int sign_item_gold_iv = 0x7f09094c;

  public static final int sign_item_gold_ll = 0x7f09094d;

  public static final int sign_item_rl = 0x7f09094e;

  public static final int sign_item_time_tv = 0x7f09094f;

  public static final int sign_item_tv = 0x7f090950;

  /**
   * tab1 to tab3 run from 0x7f090990 to 0x7f090992 with no gap, but tab_image_view then skips to
   * 0x7f090994. Adjacency holds only inside the numbered run as these values stand.
   */
  public static final int tab1 = 0x7f090990;

  public static final int tab2 = 0x7f090991;

  public static final int tab3 = 0x7f090992;

  public static final int tab_image_view = 0x7f090994;

  public static final int tab_text = 0x7f090996;

  public static final int tablayout = 0x7f090997;

  public static final int task_pop_tv = 0x7f0909a8;

  public static final int task_progress = 0x7f0909a9;

  public static final int test_tv = 0x7f0909aa;

  public static final int text_count = 0x7f0909b4;

  public static final int thanks_tv = 0x7f0909cb;

  public static final int third_progress = 0x7f0909ce;

  public static final int third_ratingbar = 0x7f0909cf;

  public static final int time_rl = 0x7f0909e3;

  /**
   * tips at 0x7f0909e5 is followed by tips1 to tips5 at 0x7f0909e6 through 0x7f0909ea. As the
   * values stand, tips1 plus 4 equals tips5, but each stays its own constant.
   */
  public static final int tips = 0x7f0909e5;

  public static final int tips1 = 0x7f0909e6;

  public static final int tips2 = 0x7f0909e7;

  public static final int tips3 = 0x7f0909e8;

  public static final int tips4 = 0x7f0909e9;

  public static final int tips5 = 0x7f0909ea;

  public static final int tips_desc = 0x7f0909eb;

  public static final int tips_desc2 = 0x7f0909ec;

  public static final int tips_tixian = 0x7f0909ed;

  public static final int title = 0x7f0909ef;

  public static final int title_bar = 0x7f0909f2;

  public static final int title_left_rl = 0x7f0909f5;

  public static final int title_tip_cash_view_b = 0x7f0909f8;

  public static final int title_tip_cash_view_r = 0x7f0909f9;

  public static final int title_toot = 0x7f0909fb;

  public static final int title_view = 0x7f0909fd;

  public static final int title_view_search_tv = 0x7f0909fe;

  public static final int top_more_iv = 0x7f090a05;

  public static final int top_rl = 0x7f090a06;

  public static final int top_search_iv = 0x7f090a07;

  public static final int top_view = 0x7f090a08;

  public static final int tv_app_name = 0x7f090a2e;

  public static final int tv_app_tips = 0x7f090a32;

  public static final int tv_app_version = 0x7f090a33;

  public static final int tv_btn = 0x7f090a44;

  public static final int tv_cash = 0x7f090a46;

  public static final int tv_cash_animation = 0x7f090a47;

  public static final int tv_cash_unit = 0x7f090a48;

  public static final int tv_cashing = 0x7f090a49;

  public static final int tv_desc = 0x7f090a5c;

  public static final int tv_history_hint = 0x7f090a84;

  public static final int tv_info = 0x7f090a85;

  public static final int tv_load_error = 0x7f090a8f;

  public static final int tv_logout = 0x7f090a95;

  public static final int tv_notice = 0x7f090aa1;

  public static final int tv_progress = 0x7f090aac;

  public static final int tv_progress2 = 0x7f090aad;

  public static final int tv_tips = 0x7f090add;

  public static final int tv_title = 0x7f090ade;

  public static final int tv_title1 = 0x7f090adf;

  public static final int tv_toast_cash = 0x7f090ae1;

  public static final int tv_user_rules = 0x7f090aec;

  public static final int tv_with_btn = 0x7f090af1;

  public static final int tv_withdraw_count = 0x7f090af2;

  public static final int tv_withdraw_num = 0x7f090af3;

  public static final int tv_withdraw_status = 0x7f090af4;

  public static final int tv_withdraw_time = 0x7f090af5;

  public static final int tv_withdraw_tip = 0x7f090af6;

  public static final int tv_withdraw_title = 0x7f090af7;

  public static final int tv_withdraw_type = 0x7f090af8;

  public static final int txt_cashing_item_title = 0x7f090afb;

  public static final int txt_user_id = 0x7f090afc;

  public static final int txt_user_level = 0x7f090afd;

  public static final int txt_user_nick_name = 0x7f090afe;

  public static final int video_banner = 0x7f090b12;

  public static final int video_title = 0x7f090b1c;

  public static final int video_title2 = 0x7f090b1d;

  public static final int view_pager = 0x7f090b20;

  public static final int web_view_parent = 0x7f090b3b;

  public static final int webview_back = 0x7f090b3d;

  public static final int withdraw_back_ll = 0x7f090b42;

  public static final int withdraw_balance_ll = 0x7f090b43;

  public static final int withdraw_balance_rl = 0x7f090b44;

  public static final int withdraw_balance_top_tv = 0x7f090b45;

  public static final int withdraw_balance_tv = 0x7f090b46;

  public static final int withdraw_bottom_view = 0x7f090b47;

  public static final int withdraw_cash_rl = 0x7f090b48;

  public static final int withdraw_cash_top_rl = 0x7f090b49;

  public static final int withdraw_notice_rl = 0x7f090b4a;

  public static final int withdraw_progress = 0x7f090b4b;

  public static final int withdraw_progress2 = 0x7f090b4c;

  public static final int withdraw_record = 0x7f090b4d;

  public static final int withdraw_set = 0x7f090b4e;

  public static final int withdraw_status_iv = 0x7f090b4f;

  public static final int withdraw_success_money = 0x7f090b50;

  public static final int withdraw_wx_tv = 0x7f090b51;

  public static final int wx_auto_cash_center_ll = 0x7f090b58;

  public static final int wx_auto_cash_top_rl = 0x7f090b59;

  public static final int wx_tx = 0x7f090b5a;

  public static final int zuijin_iv = 0x7f090b66;

  /**
   * The only constructor, and it is private, so no code outside the class can create an instance.
   * The class never creates one itself either.
   */
  private R$id() {}
}
