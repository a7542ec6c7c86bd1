/*
 * Maps names to fixed integer resource ids that the program's lookups and tags use at run time.
 * Each field is a public static final int initialised with a literal, so it is a compile-time
 * constant. The Java compiler copies the number into every class that reads it, which means that
 * changing a value here does nothing for callers until they are recompiled. Names are ordered by
 * character code: uppercase before underscore, and underscore before lowercase. Values rise by one
 * along that order from 0x7f090000. The class holds only constants, so there is no shared state
 * and no order of calls to keep.
 */
package com.sysavia.gameapp;

/** Resource identifiers. */
public final class R$id {
  /**
   * In the standard Android id packing, the top byte 0x7f is the application package, the next
   * byte is the resource type, and the low 16 bits are the entry index. ALT is therefore entry 0
   * of this type, and BOTTOM_END, one higher, is entry 1.
   */
  public static final int ALT = 0x7f090000;
  public static final int BOTTOM_END = 0x7f090001;
  public static final int BOTTOM_START = 0x7f090002;
  /**
   * This name sorts after BOTTOM_START because names are compared by character code. At the second
   * character, 'a' (0x61) is greater than 'O' (0x4f), so a mixed-case name follows the all-caps
   * names that share its first letter. The four names with this prefix take the consecutive values
   * 0x7f090003 to 0x7f090006.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090003;
  public static final int BaseQuickAdapter_dragging_support = 0x7f090004;
  public static final int BaseQuickAdapter_swiping_support = 0x7f090005;
  public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;
  /**
   * BtnPlay, BtnPlugin and BtnSeeVideo hold 0x7f090007 to 0x7f090009. Play precedes Plugin because
   * 'a' is below 'u' at the first differing letter. These fields are compile-time constants, so
   * they can serve as case labels in a switch on a view's id.
   */
  public static final int BtnPlay = 0x7f090007;
  public static final int BtnPlugin = 0x7f090008;
  public static final int BtnSeeVideo = 0x7f090009;
  public static final int CTRL = 0x7f09000a;
  public static final int FUNCTION = 0x7f09000b;
  public static final int FixedBehind = 0x7f09000c;
  public static final int FixedFront = 0x7f09000d;
  public static final int IvIcon = 0x7f09000e;
  public static final int META = 0x7f09000f;
  /**
   * MTvbalance falls between META and MatchLayout. At the second character, 'E' is below 'T', and
   * uppercase 'T' (0x54) is below lowercase 'a' (0x61). That ordering gives META 0x7f09000f,
   * MTvbalance 0x7f090010 and MatchLayout 0x7f090011.
   */
  public static final int MTvbalance = 0x7f090010;
  public static final int MatchLayout = 0x7f090011;
  public static final int MenuItemLayout1 = 0x7f090012;
  public static final int MenuItemLayout2 = 0x7f090013;
  public static final int RedBtnOpen = 0x7f090014;
  public static final int RelIsNet = 0x7f090015;
  public static final int SHIFT = 0x7f090016;
  public static final int SYM = 0x7f090017;
  /**
   * Scale is a separate constant from the lowercase scale at 0x7f0901e5. Java names are
   * case-sensitive, so both fields exist with different values, and a lookup has to use the exact
   * spelling that the layout uses.
   */
  public static final int Scale = 0x7f090018;
  public static final int TOP_END = 0x7f090019;
  public static final int TOP_START = 0x7f09001a;
  /**
   * Translate takes 0x7f09001b and sits among the all-caps names only because uppercase 'T' sorts
   * below every lowercase letter. Its value has no arithmetic link to any other field.
   */
  public static final int Translate = 0x7f09001b;
  public static final int TvTitle = 0x7f09001c;
  /**
   * The accessibility_custom_action group that follows runs in text order, not numeric order: _0,
   * _1, then _10 to _19, then _2, then _20 to _29, then _3, _30, _31, and finally _4 to _9. For
   * example, _0 is 0x7f09001e, _1 is 0x7f09001f, _10 is 0x7f090020 and _2 is 0x7f09002a. Code that
   * selects one of these by a running index cannot add the index to _0's value. It has to map each
   * index to its own field.
   */
  public static final int accessibility_action_clickable_span = 0x7f09001d;
  public static final int accessibility_custom_action_0 = 0x7f09001e;
  public static final int accessibility_custom_action_1 = 0x7f09001f;
  public static final int accessibility_custom_action_10 = 0x7f090020;
  public static final int accessibility_custom_action_11 = 0x7f090021;
  public static final int accessibility_custom_action_12 = 0x7f090022;
  public static final int accessibility_custom_action_13 = 0x7f090023;
  public static final int accessibility_custom_action_14 = 0x7f090024;
  public static final int accessibility_custom_action_15 = 0x7f090025;
  public static final int accessibility_custom_action_16 = 0x7f090026;
  public static final int accessibility_custom_action_17 = 0x7f090027;
  public static final int accessibility_custom_action_18 = 0x7f090028;
  public static final int accessibility_custom_action_19 = 0x7f090029;
  /**
   * Worked check of the text ordering: _2 is 0x7f09002a minus 0x7f09001e, which is 12 entries
   * above _0. The entries in between are _1 and the ten suffixes _10 to _19, which is eleven
   * names. Adding _0 itself makes _2 the thirteenth entry.
   */
  public static final int accessibility_custom_action_2 = 0x7f09002a;
  public static final int accessibility_custom_action_20 = 0x7f09002b;
  public static final int accessibility_custom_action_21 = 0x7f09002c;
  public static final int accessibility_custom_action_22 = 0x7f09002d;
  public static final int accessibility_custom_action_23 = 0x7f09002e;
  public static final int accessibility_custom_action_24 = 0x7f09002f;
  public static final int accessibility_custom_action_25 = 0x7f090030;
  public static final int accessibility_custom_action_26 = 0x7f090031;
  public static final int accessibility_custom_action_27 = 0x7f090032;
  public static final int accessibility_custom_action_28 = 0x7f090033;
  public static final int accessibility_custom_action_29 = 0x7f090034;
  public static final int accessibility_custom_action_3 = 0x7f090035;
  public static final int accessibility_custom_action_30 = 0x7f090036;
  public static final int accessibility_custom_action_31 = 0x7f090037;
  /**
   * After _31, the single-digit suffixes 4 to 9 close the group at 0x7f090038 to 0x7f09003d. The
   * 32 action ids for suffixes 0 to 31 therefore span 0x7f09001e to 0x7f09003d, and 0x3d minus
   * 0x1e plus one is 32.
   */
  public static final int accessibility_custom_action_4 = 0x7f090038;
  public static final int accessibility_custom_action_5 = 0x7f090039;
  public static final int accessibility_custom_action_6 = 0x7f09003a;
  public static final int accessibility_custom_action_7 = 0x7f09003b;
  public static final int accessibility_custom_action_8 = 0x7f09003c;
  public static final int accessibility_custom_action_9 = 0x7f09003d;
  /**
   * action0 sorts before action_bar because the digit '0' (0x30) is below '_' (0x5f). By the same
   * rule, action_text (0x7f09004f) precedes actions (0x7f090050), since '_' is below 's'.
   */
  public static final int action0 = 0x7f09003e;
  public static final int action_bar = 0x7f09003f;
  public static final int action_bar_activity_content = 0x7f090040;
  public static final int action_bar_container = 0x7f090041;
  public static final int action_bar_root = 0x7f090042;
  public static final int action_bar_spinner = 0x7f090043;
  public static final int action_bar_subtitle = 0x7f090044;
  public static final int action_bar_title = 0x7f090045;
  public static final int action_container = 0x7f090046;
  public static final int action_context_bar = 0x7f090047;
  public static final int action_divider = 0x7f090048;
  public static final int action_image = 0x7f090049;
  public static final int action_menu_divider = 0x7f09004a;
  public static final int action_menu_presenter = 0x7f09004b;
  public static final int action_mode_bar = 0x7f09004c;
  public static final int action_mode_bar_stub = 0x7f09004d;
  public static final int action_mode_close_button = 0x7f09004e;
  public static final int action_text = 0x7f09004f;
  public static final int actions = 0x7f090050;
  public static final int activity_chooser_view_content = 0x7f090051;
  public static final int add = 0x7f090052;
  public static final int agreement = 0x7f090053;
  public static final int alertTitle = 0x7f090054;
  public static final int all = 0x7f090055;
  public static final int always = 0x7f090056;
  /**
   * The eleven appdownloader_ names occupy one unbroken block from 0x7f090057 to 0x7f090061. No
   * other name sorts between two names that share this prefix.
   */
  public static final int appdownloader_action = 0x7f090057;
  public static final int appdownloader_desc = 0x7f090058;
  public static final int appdownloader_download_progress = 0x7f090059;
  public static final int appdownloader_download_size = 0x7f09005a;
  public static final int appdownloader_download_status = 0x7f09005b;
  public static final int appdownloader_download_success = 0x7f09005c;
  public static final int appdownloader_download_success_size = 0x7f09005d;
  public static final int appdownloader_download_success_status = 0x7f09005e;
  public static final int appdownloader_download_text = 0x7f09005f;
  public static final int appdownloader_icon = 0x7f090060;
  public static final int appdownloader_root = 0x7f090061;
  public static final int async = 0x7f090062;
  public static final int auto = 0x7f090063;
  public static final int barrier = 0x7f090064;
  public static final int beginning = 0x7f090065;
  public static final int blocking = 0x7f090066;
  public static final int bottom = 0x7f090067;
  /**
   * btnWallet sorts before btn_question because 'W' (0x57) is below '_' (0x5f). mBtnWallet at
   * 0x7f090106 is a different number, so a lookup by one of these ids never finds a view that
   * carries the other.
   */
  public static final int btnWallet = 0x7f090068;
  public static final int btn_question = 0x7f090069;
  public static final int buttonPanel = 0x7f09006a;
  public static final int cancel_action = 0x7f09006b;
  public static final int cancel_button = 0x7f09006c;
  public static final int captchaClose = 0x7f09006d;
  public static final int cardview = 0x7f09006e;
  public static final int center = 0x7f09006f;
  public static final int center_horizontal = 0x7f090070;
  public static final int center_vertical = 0x7f090071;
  public static final int chains = 0x7f090072;
  public static final int checkbox = 0x7f090073;
  public static final int checked = 0x7f090074;
  public static final int chip = 0x7f090075;
  /**
   * chip, chip1, chip2, chip3 and chip_group take 0x7f090075 to 0x7f090079. A bare name precedes
   * its suffixed forms, and digits sort below '_', so the numbered chips come before chip_group.
   */
  public static final int chip1 = 0x7f090076;
  public static final int chip2 = 0x7f090077;
  public static final int chip3 = 0x7f090078;
  public static final int chip_group = 0x7f090079;
  public static final int chronometer = 0x7f09007a;
  public static final int clear_text = 0x7f09007b;
  public static final int clip_horizontal = 0x7f09007c;
  public static final int clip_vertical = 0x7f09007d;
  public static final int collapseActionView = 0x7f09007e;
  public static final int collection_view = 0x7f09007f;
  public static final int confirm_button = 0x7f090080;
  public static final int container = 0x7f090081;
  public static final int content = 0x7f090082;
  public static final int contentPanel = 0x7f090083;
  public static final int coordinator = 0x7f090084;
  public static final int custom = 0x7f090085;
  public static final int customPanel = 0x7f090086;
  public static final int cut = 0x7f090087;
  public static final int dataBinding = 0x7f090088;
  public static final int date_picker_actions = 0x7f090089;
  public static final int decor_content_parent = 0x7f09008a;
  public static final int default_activity_button = 0x7f09008b;
  public static final int design_bottom_sheet = 0x7f09008c;
  public static final int design_menu_item_action_area = 0x7f09008d;
  public static final int design_menu_item_action_area_stub = 0x7f09008e;
  public static final int design_menu_item_text = 0x7f09008f;
  public static final int design_navigation_view = 0x7f090090;
  public static final int dialog_button = 0x7f090091;
  public static final int dimensions = 0x7f090092;
  public static final int direct = 0x7f090093;
  public static final int disableHome = 0x7f090094;
  public static final int divide_area_view = 0x7f090095;
  public static final int divide_bottom_line = 0x7f090096;
  public static final int dropdown_menu = 0x7f090097;
  /**
   * The dy_ names form 21 consecutive entries from 0x7f090098 to 0x7f0900ac. Inside the block,
   * dy_pbLarge precedes dy_progressBar because 'b' is below 'r'. dy_progressBar in turn precedes
   * dy_progress_bar because 'B' is below '_'.
   */
  public static final int dy_back_iv = 0x7f090098;
  public static final int dy_bottom_layout = 0x7f090099;
  public static final int dy_close_iv = 0x7f09009a;
  public static final int dy_confirm_tv = 0x7f09009b;
  public static final int dy_copy_tv = 0x7f09009c;
  public static final int dy_current_length_tv = 0x7f09009d;
  public static final int dy_icon_iv = 0x7f09009e;
  public static final int dy_little_game_top = 0x7f09009f;
  public static final int dy_message_tv = 0x7f0900a0;
  public static final int dy_parent_layout = 0x7f0900a1;
  public static final int dy_pbLarge = 0x7f0900a2;
  /**
   * dy_progressBar (0x7f0900a3) and dy_progress_bar (0x7f0900a4) differ only by an underscore and
   * a letter's case, yet they are separate ids. The layout and the code that reads it must agree
   * on one spelling.
   */
  public static final int dy_progressBar = 0x7f0900a3;
  public static final int dy_progress_bar = 0x7f0900a4;
  public static final int dy_progress_bar_layout = 0x7f0900a5;
  public static final int dy_speed_tv = 0x7f0900a6;
  public static final int dy_status_tv = 0x7f0900a7;
  public static final int dy_swipe_refresh_layout = 0x7f0900a8;
  public static final int dy_title_bar_layout = 0x7f0900a9;
  public static final int dy_title_tv = 0x7f0900aa;
  public static final int dy_web_view = 0x7f0900ab;
  public static final int dy_web_view_layout = 0x7f0900ac;
  public static final int edit_query = 0x7f0900ad;
  public static final int empty_image = 0x7f0900ae;
  public static final int empty_text = 0x7f0900af;
  public static final int end = 0x7f0900b0;
  public static final int end_padder = 0x7f0900b1;
  public static final int enterAlways = 0x7f0900b2;
  public static final int enterAlwaysCollapsed = 0x7f0900b3;
  public static final int error_image = 0x7f0900b4;
  public static final int error_text = 0x7f0900b5;
  public static final int exitUntilCollapsed = 0x7f0900b6;
  public static final int expand_activities_button = 0x7f0900b7;
  public static final int expanded_menu = 0x7f0900b8;
  public static final int express_container = 0x7f0900b9;
  public static final int fade = 0x7f0900ba;
  public static final int fill = 0x7f0900bb;
  public static final int fill_horizontal = 0x7f0900bc;
  public static final int fill_vertical = 0x7f0900bd;
  public static final int filled = 0x7f0900be;
  public static final int fitToContents = 0x7f0900bf;
  public static final int fixed = 0x7f0900c0;
  public static final int floating = 0x7f0900c1;
  public static final int forever = 0x7f0900c2;
  public static final int frameLayout = 0x7f0900c3;
  public static final int ghost_view = 0x7f0900c4;
  public static final int ghost_view_holder = 0x7f0900c5;
  /**
   * From here to ghost_view_holder, several names that contain tag or key words get ordinary
   * sequential values from the same range. This class gives them no other meaning than their
   * number.
   */
  public static final int glide_custom_view_target_tag = 0x7f0900c6;
  public static final int gone = 0x7f0900c7;
  public static final int group_divider = 0x7f0900c8;
  public static final int groups = 0x7f0900c9;
  public static final int head_score = 0x7f0900ca;
  public static final int head_walk_count = 0x7f0900cb;
  public static final int hideable = 0x7f0900cc;
  public static final int home = 0x7f0900cd;
  public static final int homeAsUp = 0x7f0900ce;
  public static final int icon = 0x7f0900cf;
  public static final int icon_group = 0x7f0900d0;
  public static final int ifRoom = 0x7f0900d1;
  public static final int image = 0x7f0900d2;
  /**
   * The three immersion_ names take 0x7f0900d3 to 0x7f0900d5. immersion_fits_layout_overlap comes
   * first because 'f' is below 'n' and 's'.
   */
  public static final int immersion_fits_layout_overlap = 0x7f0900d3;
  public static final int immersion_navigation_bar_view = 0x7f0900d4;
  public static final int immersion_status_bar_view = 0x7f0900d5;
  public static final int info = 0x7f0900d6;
  public static final int invisible = 0x7f0900d7;
  public static final int isIvFav = 0x7f0900d8;
  public static final int isTvFav = 0x7f0900d9;
  public static final int italic = 0x7f0900da;
  public static final int item_touch_helper_previous_elevation = 0x7f0900db;
  /**
   * ivIcon (0x7f0900dc), IvIcon (0x7f09000e) and mIvIcon (0x7f090119) are three separate ids that
   * differ only in case or a leading letter. A lookup with the wrong one finds no view unless the
   * layout happens to use that other id.
   */
  public static final int ivIcon = 0x7f0900dc;
  public static final int jumpButton = 0x7f0900dd;
  public static final int labeled = 0x7f0900de;
  public static final int largeLabel = 0x7f0900df;
  public static final int left = 0x7f0900e0;
  public static final int line = 0x7f0900e1;
  public static final int line1 = 0x7f0900e2;
  public static final int line3 = 0x7f0900e3;
  public static final int listMode = 0x7f0900e4;
  public static final int list_item = 0x7f0900e5;
  /**
   * ll precedes ll_home and the other ll_ names because a string that is a prefix of another sorts
   * first. The ll_ group then runs in letter order: home, ios, menu, mine, service, share_title.
   */
  public static final int ll = 0x7f0900e6;
  public static final int ll_home = 0x7f0900e7;
  public static final int ll_ios = 0x7f0900e8;
  public static final int ll_menu = 0x7f0900e9;
  public static final int ll_mine = 0x7f0900ea;
  public static final int ll_service = 0x7f0900eb;
  public static final int ll_share_title = 0x7f0900ec;
  /**
   * The load_more_ names come before loading, loading_progress and loading_text, because at the
   * fifth character '_' (0x5f) is below 'i' (0x69).
   */
  public static final int load_more_load_end_view = 0x7f0900ed;
  public static final int load_more_load_fail_view = 0x7f0900ee;
  public static final int load_more_loading_view = 0x7f0900ef;
  public static final int loading = 0x7f0900f0;
  public static final int loading_progress = 0x7f0900f1;
  public static final int loading_text = 0x7f0900f2;
  public static final int logo = 0x7f0900f3;
  public static final int lv_dislike_custom = 0x7f0900f4;
  /**
   * The mBtn names keep character order, with uppercase initials first and lowercase initials
   * last. mBtnYes is 0x7f090108, followed by mBtnagainlater 0x7f090109, mBtnproblem, mBtnstatus
   * and mBtnxrzx at 0x7f09010c.
   */
  public static final int mBtnAccountLogin = 0x7f0900f5;
  public static final int mBtnBind = 0x7f0900f6;
  public static final int mBtnClose = 0x7f0900f7;
  public static final int mBtnCollection = 0x7f0900f8;
  /**
   * mBtnColse (0x7f0900f9) and mBtnClose (0x7f0900f7) are distinct constants. A view is found only
   * under the exact name that its layout declares.
   */
  public static final int mBtnColse = 0x7f0900f9;
  public static final int mBtnExit = 0x7f0900fa;
  public static final int mBtnFinsh = 0x7f0900fb;
  public static final int mBtnKnow = 0x7f0900fc;
  public static final int mBtnNo = 0x7f0900fd;
  public static final int mBtnPhoneLogin = 0x7f0900fe;
  public static final int mBtnPlay = 0x7f0900ff;
  public static final int mBtnQQLogin = 0x7f090100;
  public static final int mBtnQuestion = 0x7f090101;
  public static final int mBtnRealName = 0x7f090102;
  public static final int mBtnRecord = 0x7f090103;
  public static final int mBtnTextView = 0x7f090104;
  public static final int mBtnTiXian = 0x7f090105;
  public static final int mBtnWallet = 0x7f090106;
  public static final int mBtnWechatLogin = 0x7f090107;
  public static final int mBtnYes = 0x7f090108;
  public static final int mBtnagainlater = 0x7f090109;
  public static final int mBtnproblem = 0x7f09010a;
  public static final int mBtnstatus = 0x7f09010b;
  public static final int mBtnxrzx = 0x7f09010c;
  public static final int mCardView = 0x7f09010d;
  public static final int mCheckBox = 0x7f09010e;
  public static final int mEtAccount = 0x7f09010f;
  public static final int mEtCode = 0x7f090110;
  public static final int mEtIDCard = 0x7f090111;
  public static final int mEtPhone = 0x7f090112;
  public static final int mEtpwd = 0x7f090113;
  public static final int mIVAnim = 0x7f090114;
  public static final int mIVClose = 0x7f090115;
  public static final int mImageView = 0x7f090116;
  /**
   * The step from mImageView (0x7f090116) to mIvBanner (0x7f090118) skips 0x7f090117. That value
   * belongs to mItemRoot, which is declared further down, so the value sequence itself has no
   * hole.
   */
  public static final int mIvBanner = 0x7f090118;
  public static final int mIvIcon = 0x7f090119;
  public static final int mIvMove1 = 0x7f09011a;
  public static final int mIvMove2 = 0x7f09011b;
  public static final int mIvRed = 0x7f09011c;
  public static final int mIvSelina = 0x7f09011d;
  public static final int mIvStep = 0x7f09011e;
  public static final int mIvWalkGiftbag = 0x7f09011f;
  public static final int mLinearLayout1 = 0x7f090120;
  public static final int mLinshow = 0x7f090121;
  public static final int mLlCancelCollection = 0x7f090122;
  public static final int mLlfeedback = 0x7f090123;
  public static final int mPayrecyclerView = 0x7f090124;
  public static final int mProgressBar = 0x7f090125;
  public static final int mRCImageView = 0x7f090126;
  public static final int mRecyclerView = 0x7f090127;
  public static final int mRelAbout = 0x7f090128;
  public static final int mRelAccountSecurity = 0x7f090129;
  public static final int mRelCancellation = 0x7f09012a;
  public static final int mRelClear = 0x7f09012b;
  public static final int mRelDXCaptchaView = 0x7f09012c;
  public static final int mRelExit = 0x7f09012d;
  public static final int mRelName = 0x7f09012e;
  public static final int mRelPayBg = 0x7f09012f;
  public static final int mRelRealName = 0x7f090130;
  public static final int mRelUserNameView = 0x7f090131;
  public static final int mRelVideoView = 0x7f090132;
  /**
   * mRootBar (0x7f090133) and mRootbar (0x7f090134) differ only in the case of one letter and are
   * separate ids. Uppercase 'B' sorts first. mRootview follows at 0x7f090135.
   */
  public static final int mRootBar = 0x7f090133;
  public static final int mRootbar = 0x7f090134;
  public static final int mRootview = 0x7f090135;
  public static final int mSmartRefreshLayout = 0x7f090136;
  /**
   * mTVCny (0x7f090137), mTvCny (0x7f090144) and mTvcny (0x7f090160) are three different ids
   * spread apart by the sort. The layout fixes which of them a screen uses, not this class.
   */
  public static final int mTVCny = 0x7f090137;
  public static final int mTVOk = 0x7f090138;
  public static final int mTextContent = 0x7f090139;
  public static final int mTextContent1 = 0x7f09013a;
  public static final int mTitle = 0x7f09013b;
  public static final int mTvAccountLogin = 0x7f09013c;
  public static final int mTvAccumulatedearnings = 0x7f09013d;
  public static final int mTvAreaCode = 0x7f09013e;
  public static final int mTvBindPhone = 0x7f09013f;
  public static final int mTvBindQQ = 0x7f090140;
  public static final int mTvBlock = 0x7f090141;
  public static final int mTvBtnCancel = 0x7f090142;
  public static final int mTvCancel = 0x7f090143;
  public static final int mTvCny = 0x7f090144;
  public static final int mTvCode = 0x7f090145;
  public static final int mTvContent = 0x7f090146;
  public static final int mTvContext = 0x7f090147;
  public static final int mTvDuration = 0x7f090148;
  public static final int mTvEnpityView = 0x7f090149;
  public static final int mTvForget = 0x7f09014a;
  public static final int mTvGooles = 0x7f09014b;
  public static final int mTvMoney = 0x7f09014c;
  public static final int mTvName = 0x7f09014d;
  public static final int mTvOk = 0x7f09014e;
  public static final int mTvOtherLoginType = 0x7f09014f;
  public static final int mTvPhoneLogin = 0x7f090150;
  public static final int mTvRealName = 0x7f090151;
  public static final int mTvStatusName = 0x7f090152;
  public static final int mTvStep = 0x7f090153;
  public static final int mTvText = 0x7f090154;
  public static final int mTvTime = 0x7f090155;
  public static final int mTvTitle = 0x7f090156;
  public static final int mTvTixian = 0x7f090157;
  public static final int mTvUerName = 0x7f090158;
  public static final int mTvUnIsLoginView = 0x7f090159;
  public static final int mTvUserId = 0x7f09015a;
  public static final int mTvUserName = 0x7f09015b;
  public static final int mTvUserNikeName = 0x7f09015c;
  public static final int mTvWechant = 0x7f09015d;
  /**
   * mTv_header_title shows where '_' falls. It comes after mTvWechant (0x7f09015d) because '_'
   * (0x5f) is above 'W' (0x57), and before mTvcalories (0x7f09015f) because '_' is below 'c'
   * (0x63).
   */
  public static final int mTv_header_title = 0x7f09015e;
  public static final int mTvcalories = 0x7f09015f;
  public static final int mTvcny = 0x7f090160;
  public static final int mTvcontent = 0x7f090161;
  public static final int mTvearnings = 0x7f090162;
  public static final int mTvgameTime = 0x7f090163;
  public static final int mTvkilometre = 0x7f090164;
  public static final int mTvname = 0x7f090165;
  public static final int mTvnickname = 0x7f090166;
  public static final int mTvonline_time = 0x7f090167;
  public static final int mTvplay_num = 0x7f090168;
  public static final int mTvproblem = 0x7f090169;
  public static final int mTvreason = 0x7f09016a;
  public static final int mTvscore = 0x7f09016b;
  public static final int mTvsign = 0x7f09016c;
  public static final int mTvslogan = 0x7f09016d;
  public static final int mTvsn = 0x7f09016e;
  public static final int mTvstatus = 0x7f09016f;
  public static final int mTvsumSor = 0x7f090170;
  public static final int mTvtime = 0x7f090171;
  public static final int mTvtotal_score = 0x7f090172;
  /**
   * mItemRoot is declared here but holds 0x7f090117, which lies between mImageView and mIvBanner.
   * By character order, 'mIt' falls between 'mIm' and 'mIv'. Its position in the text has no
   * effect, because each field is read by name and only its value decides which view matches.
   */
  public static final int mItemRoot = 0x7f090117;
  public static final int mWebViewWrapper = 0x7f090173;
  public static final int masked = 0x7f090174;
  public static final int mbtn_sign = 0x7f090175;
  public static final int media_actions = 0x7f090176;
  public static final int menu_item_left_icon = 0x7f090177;
  public static final int menu_item_red_hint = 0x7f090178;
  public static final int menu_item_right_icon = 0x7f090179;
  public static final int menu_item_right_text = 0x7f09017a;
  public static final int menu_item_text = 0x7f09017b;
  public static final int message = 0x7f09017c;
  public static final int middle = 0x7f09017d;
  public static final int mini = 0x7f09017e;
  public static final int mlinBootm = 0x7f09017f;
  public static final int mlinMore = 0x7f090180;
  public static final int mline1 = 0x7f090181;
  public static final int mline2 = 0x7f090182;
  /**
   * The mll names run in character order from mllAccountLoginView at 0x7f090183. mll_ispaly_layout
   * (0x7f090194) lands between mllWithdraw (0x7f090193) and mllcenter (0x7f090195), since '_'
   * sorts after uppercase letters and before lowercase ones.
   */
  public static final int mllAccountLoginView = 0x7f090183;
  public static final int mllAreaCode = 0x7f090184;
  public static final int mllBtnShareQQ = 0x7f090185;
  public static final int mllBtnShareQQZ = 0x7f090186;
  public static final int mllBtnShareWx = 0x7f090187;
  public static final int mllBtnShareWxP = 0x7f090188;
  public static final int mllCollection = 0x7f090189;
  public static final int mllGameLogo = 0x7f09018a;
  public static final int mllGold = 0x7f09018b;
  public static final int mllItem = 0x7f09018c;
  public static final int mllPhoneLoginView = 0x7f09018d;
  public static final int mllPlayGame = 0x7f09018e;
  public static final int mllRecently = 0x7f09018f;
  public static final int mllTop = 0x7f090190;
  public static final int mllWalk = 0x7f090191;
  public static final int mllWallet = 0x7f090192;
  public static final int mllWithdraw = 0x7f090193;
  public static final int mll_ispaly_layout = 0x7f090194;
  public static final int mllcenter = 0x7f090195;
  public static final int mllisLoginView = 0x7f090196;
  public static final int mllleft = 0x7f090197;
  public static final int mlltop = 0x7f090198;
  /**
   * The six month_ names take 0x7f090199 to 0x7f09019e. month_grid leads because 'g' is below 'n'
   * and 't', and month_title closes the run.
   */
  public static final int month_grid = 0x7f090199;
  public static final int month_navigation_bar = 0x7f09019a;
  public static final int month_navigation_fragment_toggle = 0x7f09019b;
  public static final int month_navigation_next = 0x7f09019c;
  public static final int month_navigation_previous = 0x7f09019d;
  public static final int month_title = 0x7f09019e;
  public static final int mrelRootView = 0x7f09019f;
  public static final int msmartRefreshLayout = 0x7f0901a0;
  /**
   * The mtrl_ names form 21 consecutive entries from 0x7f0901a1 to 0x7f0901b5. mtrl_calendar_
   * names precede mtrl_card_ because 'l' is below 'r' at the sixth letter.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0901a1;
  public static final int mtrl_calendar_days_of_week = 0x7f0901a2;
  public static final int mtrl_calendar_frame = 0x7f0901a3;
  public static final int mtrl_calendar_main_pane = 0x7f0901a4;
  public static final int mtrl_calendar_months = 0x7f0901a5;
  public static final int mtrl_calendar_selection_frame = 0x7f0901a6;
  public static final int mtrl_calendar_text_input_frame = 0x7f0901a7;
  public static final int mtrl_calendar_year_selector_frame = 0x7f0901a8;
  public static final int mtrl_card_checked_layer_id = 0x7f0901a9;
  public static final int mtrl_child_content_container = 0x7f0901aa;
  public static final int mtrl_internal_children_alpha_tag = 0x7f0901ab;
  public static final int mtrl_motion_snapshot_view = 0x7f0901ac;
  public static final int mtrl_picker_fullscreen = 0x7f0901ad;
  public static final int mtrl_picker_header = 0x7f0901ae;
  public static final int mtrl_picker_header_selection_text = 0x7f0901af;
  public static final int mtrl_picker_header_title_and_selection = 0x7f0901b0;
  public static final int mtrl_picker_header_toggle = 0x7f0901b1;
  public static final int mtrl_picker_text_input_date = 0x7f0901b2;
  public static final int mtrl_picker_text_input_range_end = 0x7f0901b3;
  public static final int mtrl_picker_text_input_range_start = 0x7f0901b4;
  public static final int mtrl_picker_title_text = 0x7f0901b5;
  /**
   * mtv comes first as the bare prefix, then mtvScore (because 'S' is below '_'), then mtv_amount
   * and mtv_fee. tv_amount and tv_fee near the end of the class, at 0x7f0902d7 and 0x7f0902d8, are
   * separate ids.
   */
  public static final int mtv = 0x7f0901b6;
  public static final int mtvScore = 0x7f0901b7;
  public static final int mtv_amount = 0x7f0901b8;
  public static final int mtv_fee = 0x7f0901b9;
  public static final int multiply = 0x7f0901ba;
  public static final int name_tv = 0x7f0901bb;
  public static final int navigation_header_container = 0x7f0901bc;
  public static final int never = 0x7f0901bd;
  public static final int noScroll = 0x7f0901be;
  public static final int none = 0x7f0901bf;
  public static final int normal = 0x7f0901c0;
  public static final int notification_background = 0x7f0901c1;
  public static final int notification_main_column = 0x7f0901c2;
  public static final int notification_main_column_container = 0x7f0901c3;
  public static final int off = 0x7f0901c4;
  public static final int on = 0x7f0901c5;
  public static final int onAttachStateChangeListener = 0x7f0901c6;
  public static final int onDateChanged = 0x7f0901c7;
  public static final int outline = 0x7f0901c8;
  public static final int packed = 0x7f0901c9;
  public static final int parallax = 0x7f0901ca;
  public static final int parent = 0x7f0901cb;
  public static final int parentPanel = 0x7f0901cc;
  public static final int parent_matrix = 0x7f0901cd;
  public static final int password_toggle = 0x7f0901ce;
  public static final int peekHeight = 0x7f0901cf;
  public static final int percent = 0x7f0901d0;
  public static final int pin = 0x7f0901d1;
  /**
   * pj_float_view is the bare prefix, so it precedes its two suffixed forms, which take 0x7f0901d3
   * and 0x7f0901d4.
   */
  public static final int pj_float_view = 0x7f0901d2;
  public static final int pj_float_view_icon_imageView = 0x7f0901d3;
  public static final int pj_float_view_icon_notify = 0x7f0901d4;
  public static final int privacy = 0x7f0901d5;
  public static final int progressBar = 0x7f0901d6;
  public static final int progress_circular = 0x7f0901d7;
  public static final int progress_horizontal = 0x7f0901d8;
  public static final int radio = 0x7f0901d9;
  public static final int recyclerView = 0x7f0901da;
  public static final int rel_share = 0x7f0901db;
  public static final int retry_button = 0x7f0901dc;
  public static final int right = 0x7f0901dd;
  public static final int right_icon = 0x7f0901de;
  public static final int right_side = 0x7f0901df;
  public static final int rl_text_container = 0x7f0901e0;
  public static final int rounded = 0x7f0901e1;
  public static final int row_index_key = 0x7f0901e2;
  public static final int save_non_transition_alpha = 0x7f0901e3;
  public static final int save_overlay_view = 0x7f0901e4;
  /**
   * scale at 0x7f0901e5 is independent of Scale at 0x7f090018. The two names differ only in case,
   * and the values are 461 entries apart.
   */
  public static final int scale = 0x7f0901e5;
  public static final int screen = 0x7f0901e6;
  public static final int scroll = 0x7f0901e7;
  public static final int scrollIndicatorDown = 0x7f0901e8;
  public static final int scrollIndicatorUp = 0x7f0901e9;
  public static final int scrollView = 0x7f0901ea;
  public static final int scrollable = 0x7f0901eb;
  /**
   * The ten search_ names occupy 0x7f0901ec to 0x7f0901f5 without a break. search_badge leads and
   * search_voice_btn ends the run.
   */
  public static final int search_badge = 0x7f0901ec;
  public static final int search_bar = 0x7f0901ed;
  public static final int search_button = 0x7f0901ee;
  public static final int search_close_btn = 0x7f0901ef;
  public static final int search_edit_frame = 0x7f0901f0;
  public static final int search_go_btn = 0x7f0901f1;
  public static final int search_mag_icon = 0x7f0901f2;
  public static final int search_plate = 0x7f0901f3;
  public static final int search_src_text = 0x7f0901f4;
  public static final int search_voice_btn = 0x7f0901f5;
  public static final int select_dialog_listview = 0x7f0901f6;
  public static final int selected = 0x7f0901f7;
  public static final int shortcut = 0x7f0901f8;
  public static final int showCustom = 0x7f0901f9;
  public static final int showHome = 0x7f0901fa;
  public static final int showTitle = 0x7f0901fb;
  public static final int skipCollapsed = 0x7f0901fc;
  public static final int slide = 0x7f0901fd;
  public static final int smallLabel = 0x7f0901fe;
  public static final int snackbar_action = 0x7f0901ff;
  public static final int snackbar_text = 0x7f090200;
  public static final int snap = 0x7f090201;
  public static final int snapMargins = 0x7f090202;
  public static final int spacer = 0x7f090203;
  public static final int splash_container = 0x7f090204;
  public static final int split_action_bar = 0x7f090205;
  public static final int spread = 0x7f090206;
  public static final int spread_inside = 0x7f090207;
  public static final int src_atop = 0x7f090208;
  public static final int src_in = 0x7f090209;
  public static final int src_over = 0x7f09020a;
  /**
   * The five srl_classics_ names take 0x7f09020b to 0x7f09020f, ordered arrow, center, progress,
   * title, update.
   */
  public static final int srl_classics_arrow = 0x7f09020b;
  public static final int srl_classics_center = 0x7f09020c;
  public static final int srl_classics_progress = 0x7f09020d;
  public static final int srl_classics_title = 0x7f09020e;
  public static final int srl_classics_update = 0x7f09020f;
  public static final int standard = 0x7f090210;
  public static final int start = 0x7f090211;
  public static final int startPlugin = 0x7f090212;
  public static final int status_bar_latest_event_content = 0x7f090213;
  public static final int steps_indicator = 0x7f090214;
  public static final int stretch = 0x7f090215;
  public static final int submenuarrow = 0x7f090216;
  public static final int submit_area = 0x7f090217;
  public static final int tabMode = 0x7f090218;
  /**
   * The eight tag_ names run from 0x7f090219 to 0x7f090220. tag_accessibility_ entries come first
   * because 'a' is below 's', 't' and 'u'.
   */
  public static final int tag_accessibility_actions = 0x7f090219;
  public static final int tag_accessibility_clickable_spans = 0x7f09021a;
  public static final int tag_accessibility_heading = 0x7f09021b;
  public static final int tag_accessibility_pane_title = 0x7f09021c;
  public static final int tag_screen_reader_focusable = 0x7f09021d;
  public static final int tag_transition_group = 0x7f09021e;
  public static final int tag_unhandled_key_event_manager = 0x7f09021f;
  public static final int tag_unhandled_key_listeners = 0x7f090220;
  public static final int test_checkbox_android_button_tint = 0x7f090221;
  public static final int test_checkbox_app_button_tint = 0x7f090222;
  public static final int test_radiobutton_android_button_tint = 0x7f090223;
  public static final int test_radiobutton_app_button_tint = 0x7f090224;
  public static final int text = 0x7f090225;
  public static final int text2 = 0x7f090226;
  public static final int textEnd = 0x7f090227;
  public static final int textSpacerNoButtons = 0x7f090228;
  public static final int textSpacerNoTitle = 0x7f090229;
  public static final int textStart = 0x7f09022a;
  public static final int textWatcher = 0x7f09022b;
  /**
   * text_input_end_icon and text_input_start_icon come after textWatcher, because 'W' is below
   * '_', and before textinput_counter, because '_' is below 'i'. The two spellings therefore form
   * separate runs.
   */
  public static final int text_input_end_icon = 0x7f09022c;
  public static final int text_input_start_icon = 0x7f09022d;
  public static final int textinput_counter = 0x7f09022e;
  public static final int textinput_error = 0x7f09022f;
  public static final int textinput_helper_text = 0x7f090230;
  public static final int textinput_placeholder = 0x7f090231;
  public static final int textinput_prefix_text = 0x7f090232;
  public static final int textinput_suffix_text = 0x7f090233;
  public static final int time = 0x7f090234;
  public static final int title = 0x7f090235;
  public static final int titleDividerNoCustom = 0x7f090236;
  public static final int title_template = 0x7f090237;
  public static final int toolbar = 0x7f090238;
  public static final int top = 0x7f090239;
  public static final int topPanel = 0x7f09023a;
  public static final int touch_outside = 0x7f09023b;
  /**
   * The five transition_ names take 0x7f09023c to 0x7f090240. transition_current_scene leads
   * because 'c' is below 'l', 'p', 's' and 't'.
   */
  public static final int transition_current_scene = 0x7f09023c;
  public static final int transition_layout_save = 0x7f09023d;
  public static final int transition_position = 0x7f09023e;
  public static final int transition_scene_layoutid_cache = 0x7f09023f;
  public static final int transition_transform = 0x7f090240;
  /**
   * The tt_ prefix holds the largest single run: 148 consecutive entries from 0x7f090241 to
   * 0x7f0902d4. Within it, the same rules apply. tt_bu_img precedes tt_bu_img_1 to
   * tt_bu_img_content, and those precede tt_bu_name.
   */
  public static final int tt_ad_logo = 0x7f090241;
  public static final int tt_backup_draw_bg = 0x7f090242;
  public static final int tt_battery_time_layout = 0x7f090243;
  public static final int tt_browser_download_btn = 0x7f090244;
  public static final int tt_browser_download_btn_stub = 0x7f090245;
  public static final int tt_browser_progress = 0x7f090246;
  public static final int tt_browser_titlebar_dark_view_stub = 0x7f090247;
  public static final int tt_browser_titlebar_view_stub = 0x7f090248;
  public static final int tt_browser_webview = 0x7f090249;
  public static final int tt_browser_webview_loading = 0x7f09024a;
  public static final int tt_bu_close = 0x7f09024b;
  public static final int tt_bu_desc = 0x7f09024c;
  public static final int tt_bu_dislike = 0x7f09024d;
  public static final int tt_bu_download = 0x7f09024e;
  public static final int tt_bu_icon = 0x7f09024f;
  public static final int tt_bu_img = 0x7f090250;
  public static final int tt_bu_img_1 = 0x7f090251;
  public static final int tt_bu_img_2 = 0x7f090252;
  public static final int tt_bu_img_3 = 0x7f090253;
  public static final int tt_bu_img_container = 0x7f090254;
  public static final int tt_bu_img_content = 0x7f090255;
  public static final int tt_bu_name = 0x7f090256;
  public static final int tt_bu_score = 0x7f090257;
  public static final int tt_bu_score_bar = 0x7f090258;
  public static final int tt_bu_title = 0x7f090259;
  public static final int tt_bu_video_container = 0x7f09025a;
  public static final int tt_bu_video_container_inner = 0x7f09025b;
  public static final int tt_bu_video_icon = 0x7f09025c;
  public static final int tt_bu_video_name1 = 0x7f09025d;
  public static final int tt_bu_video_name2 = 0x7f09025e;
  public static final int tt_bu_video_score = 0x7f09025f;
  public static final int tt_bu_video_score_bar = 0x7f090260;
  public static final int tt_click_lower_non_content_layout = 0x7f090261;
  public static final int tt_click_upper_non_content_layout = 0x7f090262;
  public static final int tt_column_line = 0x7f090263;
  public static final int tt_comment_backup = 0x7f090264;
  public static final int tt_comment_close = 0x7f090265;
  public static final int tt_comment_commit = 0x7f090266;
  public static final int tt_comment_content = 0x7f090267;
  public static final int tt_comment_number = 0x7f090268;
  public static final int tt_comment_vertical = 0x7f090269;
  public static final int tt_dislike_header_back = 0x7f09026a;
  public static final int tt_dislike_header_tv = 0x7f09026b;
  public static final int tt_dislike_line1 = 0x7f09026c;
  public static final int tt_dislike_title_content = 0x7f09026d;
  public static final int tt_edit_suggestion = 0x7f09026e;
  public static final int tt_filer_words_lv = 0x7f09026f;
  public static final int tt_filer_words_lv_second = 0x7f090270;
  public static final int tt_image = 0x7f090271;
  public static final int tt_insert_ad_img = 0x7f090272;
  public static final int tt_insert_ad_logo = 0x7f090273;
  public static final int tt_insert_ad_text = 0x7f090274;
  public static final int tt_insert_dislike_icon_img = 0x7f090275;
  public static final int tt_insert_express_ad_fl = 0x7f090276;
  public static final int tt_install_btn_no = 0x7f090277;
  public static final int tt_install_btn_yes = 0x7f090278;
  public static final int tt_install_content = 0x7f090279;
  public static final int tt_install_title = 0x7f09027a;
  public static final int tt_item_tv = 0x7f09027b;
  public static final int tt_item_tv_son = 0x7f09027c;
  public static final int tt_message = 0x7f09027d;
  public static final int tt_native_video_container = 0x7f09027e;
  public static final int tt_native_video_frame = 0x7f09027f;
  public static final int tt_native_video_img_cover = 0x7f090280;
  /**
   * tt_native_video_img_cover_viewStub (0x7f090281) follows tt_native_video_img_cover (0x7f090280)
   * directly. A name extended by a suffix sorts right after its shorter form when nothing else
   * shares that longer prefix.
   */
  public static final int tt_native_video_img_cover_viewStub = 0x7f090281;
  public static final int tt_native_video_img_id = 0x7f090282;
  public static final int tt_native_video_layout = 0x7f090283;
  public static final int tt_native_video_play = 0x7f090284;
  public static final int tt_native_video_titlebar = 0x7f090285;
  public static final int tt_negtive = 0x7f090286;
  public static final int tt_playable_ad_close = 0x7f090287;
  public static final int tt_playable_ad_close_layout = 0x7f090288;
  public static final int tt_playable_loading = 0x7f090289;
  public static final int tt_playable_pb_view = 0x7f09028a;
  public static final int tt_playable_play = 0x7f09028b;
  public static final int tt_playable_progress_tip = 0x7f09028c;
  public static final int tt_positive = 0x7f09028d;
  public static final int tt_rb_score = 0x7f09028e;
  public static final int tt_rb_score_backup = 0x7f09028f;
  public static final int tt_reward_ad_appname = 0x7f090290;
  public static final int tt_reward_ad_appname_backup = 0x7f090291;
  public static final int tt_reward_ad_download = 0x7f090292;
  public static final int tt_reward_ad_download_backup = 0x7f090293;
  public static final int tt_reward_ad_download_layout = 0x7f090294;
  public static final int tt_reward_ad_icon = 0x7f090295;
  public static final int tt_reward_ad_icon_backup = 0x7f090296;
  public static final int tt_reward_browser_webview = 0x7f090297;
  public static final int tt_reward_full_endcard_backup = 0x7f090298;
  public static final int tt_reward_playable_loading = 0x7f090299;
  public static final int tt_reward_root = 0x7f09029a;
  public static final int tt_rl_download = 0x7f09029b;
  public static final int tt_root_view = 0x7f09029c;
  public static final int tt_splash_ad_gif = 0x7f09029d;
  public static final int tt_splash_express_container = 0x7f09029e;
  public static final int tt_splash_skip_btn = 0x7f09029f;
  public static final int tt_splash_video_ad_mute = 0x7f0902a0;
  public static final int tt_splash_video_container = 0x7f0902a1;
  public static final int tt_title = 0x7f0902a2;
  public static final int tt_titlebar_back = 0x7f0902a3;
  public static final int tt_titlebar_close = 0x7f0902a4;
  public static final int tt_titlebar_dislike = 0x7f0902a5;
  public static final int tt_titlebar_title = 0x7f0902a6;
  public static final int tt_top_countdown = 0x7f0902a7;
  public static final int tt_top_dislike = 0x7f0902a8;
  public static final int tt_top_layout_proxy = 0x7f0902a9;
  public static final int tt_top_mute = 0x7f0902aa;
  public static final int tt_top_skip = 0x7f0902ab;
  public static final int tt_video_ad_bottom_layout = 0x7f0902ac;
  public static final int tt_video_ad_button = 0x7f0902ad;
  public static final int tt_video_ad_button_draw = 0x7f0902ae;
  public static final int tt_video_ad_close = 0x7f0902af;
  public static final int tt_video_ad_close_layout = 0x7f0902b0;
  public static final int tt_video_ad_cover = 0x7f0902b1;
  public static final int tt_video_ad_cover_center_layout = 0x7f0902b2;
  public static final int tt_video_ad_cover_center_layout_draw = 0x7f0902b3;
  public static final int tt_video_ad_covers = 0x7f0902b4;
  public static final int tt_video_ad_finish_cover_image = 0x7f0902b5;
  public static final int tt_video_ad_full_screen = 0x7f0902b6;
  public static final int tt_video_ad_logo_image = 0x7f0902b7;
  public static final int tt_video_ad_name = 0x7f0902b8;
  public static final int tt_video_ad_replay = 0x7f0902b9;
  public static final int tt_video_back = 0x7f0902ba;
  public static final int tt_video_btn_ad_image_tv = 0x7f0902bb;
  public static final int tt_video_close = 0x7f0902bc;
  public static final int tt_video_current_time = 0x7f0902bd;
  public static final int tt_video_draw_layout_viewStub = 0x7f0902be;
  public static final int tt_video_fullscreen_back = 0x7f0902bf;
  public static final int tt_video_loading_cover_image = 0x7f0902c0;
  public static final int tt_video_loading_progress = 0x7f0902c1;
  public static final int tt_video_loading_retry = 0x7f0902c2;
  public static final int tt_video_loading_retry_layout = 0x7f0902c3;
  public static final int tt_video_play = 0x7f0902c4;
  public static final int tt_video_progress = 0x7f0902c5;
  public static final int tt_video_retry = 0x7f0902c6;
  public static final int tt_video_retry_des = 0x7f0902c7;
  public static final int tt_video_reward_bar = 0x7f0902c8;
  public static final int tt_video_reward_container = 0x7f0902c9;
  public static final int tt_video_seekbar = 0x7f0902ca;
  public static final int tt_video_time_left_time = 0x7f0902cb;
  public static final int tt_video_time_play = 0x7f0902cc;
  public static final int tt_video_title = 0x7f0902cd;
  public static final int tt_video_top_layout = 0x7f0902ce;
  public static final int tt_video_top_title = 0x7f0902cf;
  public static final int tt_video_traffic_continue_play_btn = 0x7f0902d0;
  public static final int tt_video_traffic_continue_play_tv = 0x7f0902d1;
  public static final int tt_video_traffic_tip_layout = 0x7f0902d2;
  public static final int tt_video_traffic_tip_layout_viewStub = 0x7f0902d3;
  public static final int tt_video_traffic_tip_tv = 0x7f0902d4;
  /**
   * tvName (0x7f0902d5) sorts before tv_account because 'N' is below '_'. It is a different id
   * from mTvName (0x7f09014d), mTvname (0x7f090165) and name_tv (0x7f0901bb).
   */
  public static final int tvName = 0x7f0902d5;
  public static final int tv_account = 0x7f0902d6;
  public static final int tv_amount = 0x7f0902d7;
  public static final int tv_fee = 0x7f0902d8;
  public static final int tv_feedback = 0x7f0902d9;
  public static final int tv_prompt = 0x7f0902da;
  /**
   * unchecked at 0x7f0902db and checked at 0x7f090074 are unrelated numbers placed by the alphabet
   * alone. A state cannot be derived by arithmetic between them.
   */
  public static final int unchecked = 0x7f0902db;
  public static final int uniform = 0x7f0902dc;
  public static final int unlabeled = 0x7f0902dd;
  public static final int up = 0x7f0902de;
  public static final int useLogo = 0x7f0902df;
  public static final int view_offset_helper = 0x7f0902e0;
  public static final int visible = 0x7f0902e1;
  public static final int webView = 0x7f0902e2;
  public static final int withText = 0x7f0902e3;
  public static final int withinBounds = 0x7f0902e4;
  public static final int wrap = 0x7f0902e5;
  public static final int wrap_content = 0x7f0902e6;
  /**
   * zero_corner_chip closes the table at 0x7f0902e7, whose low 16 bits give entry index 743. ALT
   * is entry 0, and there are 744 declarations from ALT to this line, so the entries run from 0 to
   * 743.
   */
  public static final int zero_corner_chip = 0x7f0902e7;
}
