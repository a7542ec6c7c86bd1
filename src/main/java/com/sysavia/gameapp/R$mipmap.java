/*
 * Maps each mipmap image resource name to its int Android resource ID, in the same scheme as the
 * layout IDs but with type byte 0x0d, so no value here equals any layout ID. The low 16 bits run
 * from 0x0000 to 0x007f in declaration order, giving 128 distinct IDs with no gaps. Names are
 * ordered by character code, and the class holds only these constants.
 */
package com.sysavia.gameapp;

/**
 * Final, with only static members, so the IDs are read by class name. Each one is a compile-time
 * constant, and it is copied into the classes that read it.
 */
public final class R$mipmap {
  /**
   * Index 0. Its value differs from layout index 0, which is 0x7f0c0000, only in the type byte:
   * 0x0d here against 0x0c there.
   */
  public static final int alipay = 0x7f0d0000;

  public static final int app_logo = 0x7f0d0001;

  public static final int audit_onsucess = 0x7f0d0002;

  public static final int avatar = 0x7f0d0003;

  public static final int btn_finsh = 0x7f0d0004;

  public static final int btn_linqu = 0x7f0d0005;

  public static final int btn_linqu_no = 0x7f0d0006;

  public static final int btn_onfinsh = 0x7f0d0007;

  public static final int category_normal = 0x7f0d0008;

  public static final int category_selected = 0x7f0d0009;

  public static final int check = 0x7f0d000a;

  public static final int check_normal = 0x7f0d000b;

  public static final int develop_logo = 0x7f0d000c;

  public static final int dialog_close = 0x7f0d000d;

  public static final int draw = 0x7f0d000e;

  public static final int empty = 0x7f0d000f;

  public static final int error = 0x7f0d0010;

  public static final int gift_bag_icon = 0x7f0d0011;

  /**
   * The gold_ names order by character code after the shared prefix: gold 0x0012, gold_1 0x0013,
   * gold_1_no 0x0014, gold_2 0x0015, gold_3 0x0016. gold_icon_bg follows at 0x0017 because 'i'
   * (0x69) is greater than '3' (0x33).
   */
  public static final int gold = 0x7f0d0012;

  public static final int gold_1 = 0x7f0d0013;

  public static final int gold_1_no = 0x7f0d0014;

  public static final int gold_2 = 0x7f0d0015;

  public static final int gold_3 = 0x7f0d0016;

  public static final int gold_icon_bg = 0x7f0d0017;

  public static final int gy_image_back = 0x7f0d0018;

  public static final int gy_image_game_back = 0x7f0d0019;

  public static final int home_banner_index_mask = 0x7f0d001a;

  public static final int ic_launcher = 0x7f0d001b;

  public static final int ic_launcher_round = 0x7f0d001c;

  /**
   * icon at 0x001d follows ic_launcher (0x001b) and ic_launcher_round (0x001c), because at the
   * third character '_' (0x5F) is less than 'o' (0x6F).
   */
  public static final int icon = 0x7f0d001d;

  public static final int icon_1 = 0x7f0d001e;

  public static final int icon_check = 0x7f0d001f;

  public static final int icon_flower_1 = 0x7f0d0020;

  public static final int icon_label = 0x7f0d0021;

  public static final int is_connon_icon = 0x7f0d0022;

  public static final int is_play_icon = 0x7f0d0023;

  public static final int iv_about = 0x7f0d0024;

  public static final int iv_account = 0x7f0d0025;

  public static final int iv_cancel_collection = 0x7f0d0026;

  public static final int iv_clear = 0x7f0d0027;

  public static final int iv_collection = 0x7f0d0028;

  public static final int iv_ellipsis = 0x7f0d0029;

  public static final int iv_exit = 0x7f0d002a;

  public static final int iv_is_collection = 0x7f0d002b;

  public static final int iv_realname = 0x7f0d002c;

  public static final int iv_recently = 0x7f0d002d;

  public static final int iv_show = 0x7f0d002e;

  public static final int iv_tickling = 0x7f0d002f;

  public static final int iv_time = 0x7f0d0030;

  public static final int iv_un_ollection = 0x7f0d0031;

  public static final int ktx = 0x7f0d0032;

  /**
   * Each _p variant directly follows its base name because the base is a prefix of it:
   * minutes_in_18 is 0x0033, minutes_in_18_p is 0x0034, and minutes_in_28 is 0x0035.
   */
  public static final int minutes_in_18 = 0x7f0d0033;

  public static final int minutes_in_18_p = 0x7f0d0034;

  public static final int minutes_in_28 = 0x7f0d0035;

  public static final int minutes_in_38 = 0x7f0d0036;

  public static final int minutes_in_38_p = 0x7f0d0037;

  public static final int minutes_in_58 = 0x7f0d0038;

  public static final int minutes_in_58_p = 0x7f0d0039;

  public static final int minutes_in_68 = 0x7f0d003a;

  public static final int minutes_in_78 = 0x7f0d003b;

  public static final int minutes_in_88 = 0x7f0d003c;

  public static final int minutes_in_88_p = 0x7f0d003d;

  public static final int minutes_out_18 = 0x7f0d003e;

  public static final int minutes_out_28 = 0x7f0d003f;

  public static final int minutes_out_38 = 0x7f0d0040;

  public static final int minutes_out_58 = 0x7f0d0041;

  public static final int minutes_out_68 = 0x7f0d0042;

  public static final int minutes_out_78 = 0x7f0d0043;

  public static final int minutes_out_88 = 0x7f0d0044;

  public static final int more = 0x7f0d0045;

  public static final int net = 0x7f0d0046;

  public static final int packet_1 = 0x7f0d0047;

  public static final int packet_2 = 0x7f0d0048;

  public static final int placeholder = 0x7f0d0049;

  public static final int problem = 0x7f0d004a;

  public static final int pya_selecte = 0x7f0d004b;

  public static final int qq_login = 0x7f0d004c;

  public static final int red_anim = 0x7f0d004d;

  public static final int red_envelop_open = 0x7f0d004e;

  public static final int red_envelope = 0x7f0d004f;

  public static final int red_envelope_close = 0x7f0d0050;

  public static final int reward_18 = 0x7f0d0051;

  public static final int reward_20 = 0x7f0d0052;

  public static final int rightarrow = 0x7f0d0053;

  public static final int sign_close_icon = 0x7f0d0054;

  public static final int sign_onsuccess_icon = 0x7f0d0055;

  public static final int step = 0x7f0d0056;

  public static final int step_1 = 0x7f0d0057;

  /**
   * Numbers in names sort as text. step_10 through step_19 take 0x0058 to 0x0061 and come before
   * step_2 at 0x0062, because '1' sorts before '2' at the first differing character. So the IDs do
   * not rise with the step number.
   */
  public static final int step_10 = 0x7f0d0058;

  public static final int step_11 = 0x7f0d0059;

  public static final int step_12 = 0x7f0d005a;

  public static final int step_13 = 0x7f0d005b;

  public static final int step_14 = 0x7f0d005c;

  public static final int step_15 = 0x7f0d005d;

  public static final int step_16 = 0x7f0d005e;

  public static final int step_17 = 0x7f0d005f;

  public static final int step_18 = 0x7f0d0060;

  public static final int step_19 = 0x7f0d0061;

  /**
   * Sits after step_19 and before step_20 (0x0063); step_3 through step_9 follow later, at 0x006a
   * to 0x0070.
   */
  public static final int step_2 = 0x7f0d0062;

  public static final int step_20 = 0x7f0d0063;

  public static final int step_21 = 0x7f0d0064;

  public static final int step_22 = 0x7f0d0065;

  public static final int step_23 = 0x7f0d0066;

  public static final int step_24 = 0x7f0d0067;

  public static final int step_25 = 0x7f0d0068;

  public static final int step_26 = 0x7f0d0069;

  public static final int step_3 = 0x7f0d006a;

  public static final int step_4 = 0x7f0d006b;

  public static final int step_5 = 0x7f0d006c;

  public static final int step_6 = 0x7f0d006d;

  public static final int step_7 = 0x7f0d006e;

  public static final int step_8 = 0x7f0d006f;

  public static final int step_9 = 0x7f0d0070;

  /**
   * Follows step_9 because 'm' (0x6D) is greater than every digit (0x30 to 0x39).
   */
  public static final int step_move = 0x7f0d0071;

  public static final int task_bindphone_icion = 0x7f0d0072;

  public static final int task_download = 0x7f0d0073;

  public static final int task_relname_icon = 0x7f0d0074;

  public static final int task_share_icon = 0x7f0d0075;

  public static final int task_video_add_icon = 0x7f0d0076;

  public static final int task_video_icon = 0x7f0d0077;

  public static final int task_withdraw_icon = 0x7f0d0078;

  public static final int video_sign_icon = 0x7f0d0079;

  public static final int wallet_bg = 0x7f0d007a;

  public static final int wechat_login = 0x7f0d007b;

  public static final int weichatpay = 0x7f0d007c;

  public static final int width_draw_bg = 0x7f0d007d;

  public static final int withdraw_onsuccess = 0x7f0d007e;

  /**
   * Highest entry, 0x007f or 127, so the class holds 128 mipmap IDs.
   */
  public static final int xrzx = 0x7f0d007f;
}
