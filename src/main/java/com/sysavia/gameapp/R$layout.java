/*
 * Maps each layout resource name to the int ID that Android resource calls such as layout
 * inflation take, so callers can name a layout by field instead of by raw number. Every value
 * shares the high half 0x7f0c, and the low 16 bits rise by one from 0x0000 to 0x00f9 in
 * declaration order, so the 250 constants are distinct and leave no gaps. Names are ordered by
 * character code. That puts the underscore-prefixed names first and keeps names that share a
 * prefix next to each other. The class has no methods and holds no state beyond these constants.
 */
package com.sysavia.gameapp;

/**
 * Declared final so it cannot be subclassed; every member is static, so code reads the IDs through
 * the class name and never needs an instance.
 */
public final class R$layout {
  /**
   * Index 0 of the 250. The underscore is character code 0x5F and lowercase letters start at 0x61,
   * so the three names that begin with an underscore sort, and are numbered, ahead of every name
   * that begins with a letter.
   */
  public static final int _loading_layout_empty = 0x7f0c0000;

  public static final int _loading_layout_error = 0x7f0c0001;

  public static final int _loading_layout_loading = 0x7f0c0002;

  /**
   * The first name starting with a letter, at index 3, directly after the three underscore entries
   * at 0x0000 through 0x0002; the abc_ group then runs contiguously up to abc_tooltip at 0x001e.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0003;

  public static final int abc_action_bar_up_container = 0x7f0c0004;

  public static final int abc_action_menu_item_layout = 0x7f0c0005;

  public static final int abc_action_menu_layout = 0x7f0c0006;

  public static final int abc_action_mode_bar = 0x7f0c0007;

  public static final int abc_action_mode_close_item_material = 0x7f0c0008;

  public static final int abc_activity_chooser_view = 0x7f0c0009;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c000a;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c000b;

  public static final int abc_alert_dialog_material = 0x7f0c000c;

  public static final int abc_alert_dialog_title_material = 0x7f0c000d;

  public static final int abc_cascading_menu_item_layout = 0x7f0c000e;

  public static final int abc_dialog_title_material = 0x7f0c000f;

  public static final int abc_expanded_menu_layout = 0x7f0c0010;

  public static final int abc_list_menu_item_checkbox = 0x7f0c0011;

  public static final int abc_list_menu_item_icon = 0x7f0c0012;

  public static final int abc_list_menu_item_layout = 0x7f0c0013;

  public static final int abc_list_menu_item_radio = 0x7f0c0014;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0015;

  public static final int abc_popup_menu_item_layout = 0x7f0c0016;

  public static final int abc_screen_content_include = 0x7f0c0017;

  public static final int abc_screen_simple = 0x7f0c0018;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0019;

  public static final int abc_screen_toolbar = 0x7f0c001a;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c001b;

  public static final int abc_search_view = 0x7f0c001c;

  public static final int abc_select_dialog_material = 0x7f0c001d;

  public static final int abc_tooltip = 0x7f0c001e;

  /**
   * Under the Android resource ID scheme the value splits into three parts: the top byte 0x7f is
   * the package, the next byte 0x0c is the resource type shared by every constant here, and the
   * low 16 bits are the entry, here 0x001f or 31.
   */
  public static final int activity_about = 0x7f0c001f;

  public static final int activity_account_login = 0x7f0c0020;

  public static final int activity_account_security = 0x7f0c0021;

  public static final int activity_agreement = 0x7f0c0022;

  public static final int activity_area_code = 0x7f0c0023;

  public static final int activity_beta_active_alert = 0x7f0c0024;

  public static final int activity_collection = 0x7f0c0025;

  public static final int activity_feed_back = 0x7f0c0026;

  public static final int activity_forget_pwd = 0x7f0c0027;

  public static final int activity_game_detai = 0x7f0c0028;

  public static final int activity_login = 0x7f0c0029;

  /**
   * The entry index can be read back with id & 0xFFFF: 0x7f0c002a & 0xFFFF is 0x2a, or 42, so this
   * is the 43rd constant, counting _loading_layout_empty as 0.
   */
  public static final int activity_main = 0x7f0c002a;

  /**
   * Each field is a static final int with a constant initializer, so Java treats it as a
   * compile-time constant, and it can serve as a case label in a switch over a layout ID.
   */
  public static final int activity_play = 0x7f0c002b;

  public static final int activity_privacy = 0x7f0c002c;

  public static final int activity_real_name = 0x7f0c002d;

  public static final int activity_recently_play = 0x7f0c002e;

  public static final int activity_setting = 0x7f0c002f;

  public static final int activity_splash = 0x7f0c0030;

  public static final int activity_wallet = 0x7f0c0031;

  /**
   * Sorts before activity_with_draw because the two names first differ at the third character of
   * the shared "wi" stem, where 'd' (0x64) is less than 't' (0x74); that gives 0x0032 here and
   * 0x0033 there.
   */
  public static final int activity_widthdraw_audit = 0x7f0c0032;

  /**
   * Comes before activity_withdraw_detail because, after the shared "activity_with", the
   * underscore 0x5F is less than 'd' 0x64; so this entry is 0x0033 and that one is 0x0034.
   */
  public static final int activity_with_draw = 0x7f0c0033;

  public static final int activity_withdraw_detail = 0x7f0c0034;

  public static final int activity_withdraw_main_next = 0x7f0c0035;

  public static final int activity_withdraw_onsuccess = 0x7f0c0036;

  public static final int activity_withdraw_record = 0x7f0c0037;

  /**
   * The anti_addiction_ names order by text: "dialog" sorts before "three" because 'd' < 't', and
   * "three" sorts before "two" because 'h' < 'w', which gives 0x0038, 0x0039 and 0x003a.
   */
  public static final int anti_addiction_dialog_layout = 0x7f0c0038;

  public static final int anti_addiction_three_dialog = 0x7f0c0039;

  public static final int anti_addiction_two_dialog = 0x7f0c003a;

  public static final int appdownloader_notification_layout = 0x7f0c003b;

  public static final int area_code_item = 0x7f0c003c;

  public static final int bind_phone_dialog_layout = 0x7f0c003d;

  public static final int bottom_dialog = 0x7f0c003e;

  public static final int brvah_quick_view_load_more = 0x7f0c003f;

  public static final int cancellation_dialog_layout = 0x7f0c0040;

  public static final int collection_dialog_layout = 0x7f0c0041;

  public static final int collection_item = 0x7f0c0042;

  public static final int custom_dialog = 0x7f0c0043;

  /**
   * Placed ahead of the design_ entries because "def" and "des" differ at 'f' (0x66) and 's'
   * (0x73); the design_ group then fills 0x0045 through 0x0053.
   */
  public static final int def_section_head = 0x7f0c0044;

  public static final int design_bottom_navigation_item = 0x7f0c0045;

  public static final int design_bottom_sheet_dialog = 0x7f0c0046;

  public static final int design_layout_snackbar = 0x7f0c0047;

  public static final int design_layout_snackbar_include = 0x7f0c0048;

  public static final int design_layout_tab_icon = 0x7f0c0049;

  public static final int design_layout_tab_text = 0x7f0c004a;

  public static final int design_menu_item_action_area = 0x7f0c004b;

  public static final int design_navigation_item = 0x7f0c004c;

  public static final int design_navigation_item_header = 0x7f0c004d;

  public static final int design_navigation_item_separator = 0x7f0c004e;

  public static final int design_navigation_item_subheader = 0x7f0c004f;

  public static final int design_navigation_menu = 0x7f0c0050;

  public static final int design_navigation_menu_item = 0x7f0c0051;

  public static final int design_text_input_end_icon = 0x7f0c0052;

  public static final int design_text_input_start_icon = 0x7f0c0053;

  public static final int dlg_dislike_custom = 0x7f0c0054;

  public static final int dy_dialog_alert_layout = 0x7f0c0055;

  public static final int dy_dialog_loading_layout = 0x7f0c0056;

  public static final int dy_game_bottom_layout = 0x7f0c0057;

  public static final int dy_notification_layout = 0x7f0c0058;

  public static final int dy_play_game_activity = 0x7f0c0059;

  public static final int dy_webview_activity = 0x7f0c005a;

  public static final int dy_webview_fragment = 0x7f0c005b;

  public static final int exit_dialog_layout = 0x7f0c005c;

  /**
   * As a compile-time constant, 0x7f0c005d is copied by javac into every class that reads it. A
   * class compiled against a different value keeps its own copy until it is recompiled.
   */
  public static final int fragment_center = 0x7f0c005d;

  public static final int fragment_game = 0x7f0c005e;

  public static final int fragment_home = 0x7f0c005f;

  public static final int gy_captcha_layout = 0x7f0c0060;

  public static final int gy_load_yout = 0x7f0c0061;

  public static final int ios_layout = 0x7f0c0062;

  public static final int item_main_banner = 0x7f0c0063;

  public static final int item_menu_layout = 0x7f0c0064;

  public static final int item_recently_play_layout = 0x7f0c0065;

  public static final int item_section_content = 0x7f0c0066;

  public static final int item_type_one = 0x7f0c0067;

  public static final int item_type_three = 0x7f0c0068;

  public static final int layout_footview = 0x7f0c0069;

  public static final int layout_headview = 0x7f0c006a;

  /**
   * The suffixes sort as text, not by the numbers they spell. "one" < "three" < "two", so
   * layout_item_type_one, _three and _two get 0x006b, 0x006c and 0x006d.
   */
  public static final int layout_item_type_one = 0x7f0c006b;

  public static final int layout_item_type_three = 0x7f0c006c;

  public static final int layout_item_type_two = 0x7f0c006d;

  public static final int layout_webview = 0x7f0c006e;

  /**
   * A name that is a prefix of another sorts first. So mtrl_alert_dialog at 0x006f precedes
   * mtrl_alert_dialog_actions at 0x0070 and mtrl_alert_dialog_title at 0x0071.
   */
  public static final int mtrl_alert_dialog = 0x7f0c006f;

  public static final int mtrl_alert_dialog_actions = 0x7f0c0070;

  public static final int mtrl_alert_dialog_title = 0x7f0c0071;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c0072;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c0073;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c0074;

  public static final int mtrl_calendar_day = 0x7f0c0075;

  public static final int mtrl_calendar_day_of_week = 0x7f0c0076;

  public static final int mtrl_calendar_days_of_week = 0x7f0c0077;

  public static final int mtrl_calendar_horizontal = 0x7f0c0078;

  public static final int mtrl_calendar_month = 0x7f0c0079;

  public static final int mtrl_calendar_month_labeled = 0x7f0c007a;

  public static final int mtrl_calendar_month_navigation = 0x7f0c007b;

  public static final int mtrl_calendar_months = 0x7f0c007c;

  public static final int mtrl_calendar_vertical = 0x7f0c007d;

  public static final int mtrl_calendar_year = 0x7f0c007e;

  public static final int mtrl_layout_snackbar = 0x7f0c007f;

  public static final int mtrl_layout_snackbar_include = 0x7f0c0080;

  public static final int mtrl_picker_actions = 0x7f0c0081;

  public static final int mtrl_picker_dialog = 0x7f0c0082;

  public static final int mtrl_picker_fullscreen = 0x7f0c0083;

  public static final int mtrl_picker_header_dialog = 0x7f0c0084;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c0085;

  public static final int mtrl_picker_header_selection_text = 0x7f0c0086;

  public static final int mtrl_picker_header_title_text = 0x7f0c0087;

  public static final int mtrl_picker_header_toggle = 0x7f0c0088;

  public static final int mtrl_picker_text_input_date = 0x7f0c0089;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c008a;

  /**
   * The same prefix rule applies: notification_action (0x008b) precedes
   * notification_action_tombstone (0x008c). The notification_ group runs contiguously through
   * 0x0099.
   */
  public static final int notification_action = 0x7f0c008b;

  public static final int notification_action_tombstone = 0x7f0c008c;

  public static final int notification_media_action = 0x7f0c008d;

  public static final int notification_media_cancel_action = 0x7f0c008e;

  public static final int notification_template_big_media = 0x7f0c008f;

  public static final int notification_template_big_media_custom = 0x7f0c0090;

  public static final int notification_template_big_media_narrow = 0x7f0c0091;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c0092;

  public static final int notification_template_custom_big = 0x7f0c0093;

  public static final int notification_template_icon_group = 0x7f0c0094;

  public static final int notification_template_lines_media = 0x7f0c0095;

  public static final int notification_template_media = 0x7f0c0096;

  public static final int notification_template_media_custom = 0x7f0c0097;

  public static final int notification_template_part_chronometer = 0x7f0c0098;

  public static final int notification_template_part_time = 0x7f0c0099;

  /**
   * Precedes pay_item_layout (0x009b) because, after "pay_item_", 'c' (0x63) is less than 'l'
   * (0x6C).
   */
  public static final int pay_item_context_layout = 0x7f0c009a;

  public static final int pay_item_layout = 0x7f0c009b;

  public static final int pj_widget_float_view = 0x7f0c009c;

  public static final int pop_item_layout = 0x7f0c009d;

  public static final int privacy_dialog_layout = 0x7f0c009e;

  public static final int real_name_dialog_layout = 0x7f0c009f;

  public static final int real_name_layout = 0x7f0c00a0;

  public static final int recently_item = 0x7f0c00a1;

  public static final int record_item = 0x7f0c00a2;

  public static final int red_envelope_dialog_layout = 0x7f0c00a3;

  public static final int select_dialog_item_material = 0x7f0c00a4;

  public static final int select_dialog_multichoice_material = 0x7f0c00a5;

  public static final int select_dialog_singlechoice_material = 0x7f0c00a6;

  public static final int share_item_layout = 0x7f0c00a7;

  public static final int share_layout_dialog = 0x7f0c00a8;

  public static final int sign_dialog_layout = 0x7f0c00a9;

  /**
   * The footer entry precedes the header entry only because 'f' < 'h'; the two take 0x00aa and
   * 0x00ab.
   */
  public static final int srl_classics_footer = 0x7f0c00aa;

  public static final int srl_classics_header = 0x7f0c00ab;

  public static final int step_item_layout = 0x7f0c00ac;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c00ad;

  public static final int tab_bottom = 0x7f0c00ae;

  public static final int test_action_chip = 0x7f0c00af;

  public static final int test_chip_zero_corner_radius = 0x7f0c00b0;

  public static final int test_design_checkbox = 0x7f0c00b1;

  public static final int test_design_radiobutton = 0x7f0c00b2;

  public static final int test_reflow_chipgroup = 0x7f0c00b3;

  public static final int test_toolbar = 0x7f0c00b4;

  public static final int test_toolbar_custom_background = 0x7f0c00b5;

  public static final int test_toolbar_elevation = 0x7f0c00b6;

  public static final int test_toolbar_surface = 0x7f0c00b7;

  public static final int text_view_with_line_height_from_appearance = 0x7f0c00b8;

  public static final int text_view_with_line_height_from_layout = 0x7f0c00b9;

  public static final int text_view_with_line_height_from_style = 0x7f0c00ba;

  /**
   * Placed before text_view_without_line_height because, after "text_view_with", the underscore
   * 0x5F is less than 'o' 0x6F. The five text_view_ entries fill 0x00b8 through 0x00bc.
   */
  public static final int text_view_with_theme_line_height = 0x7f0c00bb;

  public static final int text_view_without_line_height = 0x7f0c00bc;

  public static final int title_user_info_layout = 0x7f0c00bd;

  /**
   * Opens the block of 52 tt_ entries, 0x00be through 0x00f1, which sit together because they
   * share a prefix. Within the block, tt_activity_full_video precedes its longer variants by the
   * prefix rule.
   */
  public static final int tt_activity_full_video = 0x7f0c00be;

  public static final int tt_activity_full_video_new_bar_3_style = 0x7f0c00bf;

  public static final int tt_activity_full_video_newstyle = 0x7f0c00c0;

  public static final int tt_activity_reward_and_full_video_bar = 0x7f0c00c1;

  public static final int tt_activity_reward_and_full_video_new_bar = 0x7f0c00c2;

  public static final int tt_activity_reward_video_newstyle = 0x7f0c00c3;

  public static final int tt_activity_rewardvideo = 0x7f0c00c4;

  public static final int tt_activity_rewardvideo_new_bar_3_style = 0x7f0c00c5;

  public static final int tt_activity_ttlandingpage = 0x7f0c00c6;

  public static final int tt_activity_ttlandingpage_playable = 0x7f0c00c7;

  public static final int tt_activity_videolandingpage = 0x7f0c00c8;

  public static final int tt_backup_ad = 0x7f0c00c9;

  /**
   * Digit suffixes follow the bare name: tt_backup_ad is 0x00c9, tt_backup_ad1 is 0x00ca and
   * tt_backup_ad2 is 0x00cb, since the shorter string is a prefix of the longer ones.
   */
  public static final int tt_backup_ad1 = 0x7f0c00ca;

  public static final int tt_backup_ad2 = 0x7f0c00cb;

  public static final int tt_backup_banner_layout1 = 0x7f0c00cc;

  public static final int tt_backup_banner_layout2 = 0x7f0c00cd;

  public static final int tt_backup_banner_layout3 = 0x7f0c00ce;

  public static final int tt_backup_draw = 0x7f0c00cf;

  public static final int tt_backup_feed_horizontal = 0x7f0c00d0;

  public static final int tt_backup_feed_img_group = 0x7f0c00d1;

  public static final int tt_backup_feed_img_small = 0x7f0c00d2;

  public static final int tt_backup_feed_vertical = 0x7f0c00d3;

  public static final int tt_backup_feed_video = 0x7f0c00d4;

  public static final int tt_backup_full_reward = 0x7f0c00d5;

  public static final int tt_backup_insert_layout1 = 0x7f0c00d6;

  public static final int tt_backup_insert_layout2 = 0x7f0c00d7;

  public static final int tt_backup_insert_layout3 = 0x7f0c00d8;

  public static final int tt_browser_download_layout = 0x7f0c00d9;

  public static final int tt_browser_titlebar = 0x7f0c00da;

  public static final int tt_browser_titlebar_for_dark = 0x7f0c00db;

  public static final int tt_custom_dailog_layout = 0x7f0c00dc;

  public static final int tt_dialog_listview_item = 0x7f0c00dd;

  public static final int tt_dislike_comment_layout = 0x7f0c00de;

  public static final int tt_dislike_dialog_layout = 0x7f0c00df;

  /**
   * Same ordering as the backup entries: tt_dislike_dialog_layout at 0x00df, then layout1 at
   * 0x00e0 and layout2 at 0x00e1.
   */
  public static final int tt_dislike_dialog_layout1 = 0x7f0c00e0;

  public static final int tt_dislike_dialog_layout2 = 0x7f0c00e1;

  public static final int tt_dislike_flowlayout_tv = 0x7f0c00e2;

  public static final int tt_insert_ad_layout = 0x7f0c00e3;

  public static final int tt_install_dialog_layout = 0x7f0c00e4;

  public static final int tt_native_video_ad_view = 0x7f0c00e5;

  public static final int tt_native_video_img_cover_layout = 0x7f0c00e6;

  public static final int tt_playable_loading_layout = 0x7f0c00e7;

  public static final int tt_splash_view = 0x7f0c00e8;

  public static final int tt_top_full_1 = 0x7f0c00e9;

  public static final int tt_top_reward_1 = 0x7f0c00ea;

  public static final int tt_top_reward_dislike_2 = 0x7f0c00eb;

  public static final int tt_video_ad_cover_layout = 0x7f0c00ec;

  public static final int tt_video_detail_layout = 0x7f0c00ed;

  public static final int tt_video_draw_btn_layout = 0x7f0c00ee;

  public static final int tt_video_play_layout_for_live = 0x7f0c00ef;

  public static final int tt_video_traffic_tip = 0x7f0c00f0;

  public static final int tt_video_traffic_tips_layout = 0x7f0c00f1;

  public static final int video_dialog_layout = 0x7f0c00f2;

  public static final int wallet_item_layout = 0x7f0c00f3;

  public static final int wallet_layout_header = 0x7f0c00f4;

  public static final int wallet_title_layout = 0x7f0c00f5;

  /**
   * The horizontal entry precedes the vertical one because 'h' < 'v', giving 0x00f6 and 0x00f7.
   */
  public static final int widget_horizontal_stepsview = 0x7f0c00f6;

  public static final int widget_vertical_stepsview = 0x7f0c00f7;

  public static final int with_draw_item = 0x7f0c00f8;

  /**
   * Highest entry, 0x00f9 or 249. Indices 0 through 249 are each used exactly once, so the class
   * holds 250 layout IDs, all sharing the 0x7f0c high half.
   */
  public static final int with_draw_record_item = 0x7f0c00f9;
}
