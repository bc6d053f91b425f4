/*
 * Holds a table of named int constants inside one class that can be neither instantiated nor
 * subclassed. Every field is a compile-time constant, so Java copies its value into each class
 * that reads it; a changed value reaches those readers only once they are recompiled as well. The
 * 653 values run from 0x7e08000c to 0x7e080298, each one higher than the field above it. The names
 * are listed in ascending character order, so a name's position in the list and its value rise
 * together. Nothing here is computed or written at run time.
 */
package com.selrevik.video;

/**
 * The class is final and its one constructor is private, so it serves only as a namespace: fields
 * are read as R$drawable.name and never through an instance. The dollar sign is an ordinary
 * identifier character in Java, so the name needs no escaping where it is used. Every field has
 * the same form, public static final int with a literal hex initializer. That makes each one a
 * constant expression, usable in case labels and annotation values.
 */
public final class R$drawable {
  /**
   * Lowest value in the table: 0x7e08000c, or 2114453516 in decimal. Any field n places further
   * down holds 0x7e08000c + n. For example, abc_btn_check_material, three places down, holds
   * 0x7e08000f, and the last field, 652 places down, holds 0x7e080298.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7e08000c;

  public static final int abc_action_bar_item_background_material = 0x7e08000d;

  public static final int abc_btn_borderless_material = 0x7e08000e;

  public static final int abc_btn_check_material = 0x7e08000f;

  /**
   * A name sorts before any longer name that begins with it. So abc_btn_check_material at
   * 0x7e08000f comes directly before this one at 0x7e080010. Both come ahead of the
   * abc_btn_check_to_on_ names because 'm' sorts before 't'.
   */
  public static final int abc_btn_check_material_anim = 0x7e080010;

  /**
   * The numeric suffix does not set the value. _000 holds 0x7e080011 and _015 holds 0x7e080012,
   * only one apart, because the value follows list position and not the number written in the
   * name.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7e080011;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7e080012;

  public static final int abc_btn_colored_material = 0x7e080013;

  public static final int abc_btn_default_mtrl_shape = 0x7e080014;

  public static final int abc_btn_radio_material = 0x7e080015;

  public static final int abc_btn_radio_material_anim = 0x7e080016;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7e080017;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7e080018;

  /**
   * The suffixes _00001 and _00012 sit on consecutive values, 0x7e080019 and 0x7e08001a. The
   * digits in a name are compared as text, so code must not derive one of these from the other by
   * using the suffix difference of 11.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7e080019;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7e08001a;

  public static final int abc_cab_background_internal_bg = 0x7e08001b;

  public static final int abc_cab_background_top_material = 0x7e08001c;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7e08001d;

  public static final int abc_control_background_material = 0x7e08001e;

  public static final int abc_dialog_material_background = 0x7e08001f;

  public static final int abc_edit_text_material = 0x7e080020;

  public static final int abc_ic_ab_back_material = 0x7e080021;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7e080022;

  public static final int abc_ic_clear_material = 0x7e080023;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7e080024;

  public static final int abc_ic_go_search_api_material = 0x7e080025;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7e080026;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7e080027;

  public static final int abc_ic_menu_overflow_material = 0x7e080028;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7e080029;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7e08002a;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7e08002b;

  public static final int abc_ic_search_api_material = 0x7e08002c;

  public static final int abc_ic_voice_search_api_material = 0x7e08002d;

  public static final int abc_item_background_holo_dark = 0x7e08002e;

  public static final int abc_item_background_holo_light = 0x7e08002f;

  public static final int abc_list_divider_material = 0x7e080030;

  /**
   * Ordered after abc_list_divider_material (0x7e080030) because its second word starts with 't'
   * against 'a'. That gives it 0x7e080031.
   */
  public static final int abc_list_divider_mtrl_alpha = 0x7e080031;

  public static final int abc_list_focused_holo = 0x7e080032;

  public static final int abc_list_longpressed_holo = 0x7e080033;

  public static final int abc_list_pressed_holo_dark = 0x7e080034;

  public static final int abc_list_pressed_holo_light = 0x7e080035;

  /**
   * The dark and light variants of each list selector come in adjacent pairs, dark first because
   * 'd' sorts before 'l'. Each light value is exactly its dark partner plus one: 0x7e080036 and
   * 0x7e080037 here, and the same pattern holds for the disabled and plain selectors just below.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7e080036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7e080037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7e080038;

  public static final int abc_list_selector_disabled_holo_light = 0x7e080039;

  public static final int abc_list_selector_holo_dark = 0x7e08003a;

  public static final int abc_list_selector_holo_light = 0x7e08003b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7e08003c;

  public static final int abc_popup_background_mtrl_mult = 0x7e08003d;

  public static final int abc_ratingbar_indicator_material = 0x7e08003e;

  public static final int abc_ratingbar_material = 0x7e08003f;

  public static final int abc_ratingbar_small_material = 0x7e080040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7e080041;

  /**
   * As with the other suffixed pairs, _000 (0x7e080042) and _005 (0x7e080043) differ by one, not
   * by five. Only list order sets their values.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7e080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7e080043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7e080044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7e080045;

  public static final int abc_seekbar_thumb_material = 0x7e080046;

  public static final int abc_seekbar_tick_mark_material = 0x7e080047;

  public static final int abc_seekbar_track_material = 0x7e080048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7e080049;

  public static final int abc_spinner_textfield_background_material = 0x7e08004a;

  public static final int abc_star_black_48dp = 0x7e08004b;

  public static final int abc_star_half_black_48dp = 0x7e08004c;

  public static final int abc_switch_thumb_material = 0x7e08004d;

  public static final int abc_switch_track_mtrl_alpha = 0x7e08004e;

  public static final int abc_tab_indicator_material = 0x7e08004f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7e080050;

  public static final int abc_text_cursor_material = 0x7e080051;

  public static final int abc_text_select_handle_left_mtrl = 0x7e080052;

  public static final int abc_text_select_handle_middle_mtrl = 0x7e080053;

  public static final int abc_text_select_handle_right_mtrl = 0x7e080054;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7e080055;

  public static final int abc_textfield_default_mtrl_alpha = 0x7e080056;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7e080057;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7e080058;

  public static final int abc_textfield_search_material = 0x7e080059;

  /**
   * Last name carrying the abc_ prefix. That run covers 0x7e08000c through 0x7e08005a, which is
   * 0x5a - 0x0c + 1 = 79 consecutive fields.
   */
  public static final int abc_vector_test = 0x7e08005a;

  /**
   * Starts a new prefix at 0x7e08005b, one above the end of the abc_ run, since "app" sorts after
   * "abc". app_splash_logo follows at 0x7e08005c because the shorter name comes first.
   */
  public static final int app_splash = 0x7e08005b;

  public static final int app_splash_logo = 0x7e08005c;

  /**
   * The hide and show names take the adjacent values 0x7e08005d and 0x7e08005e, hide first because
   * 'h' sorts before 's'.
   */
  public static final int avd_hide_password = 0x7e08005d;

  public static final int avd_show_password = 0x7e08005e;

  /**
   * First of ten frames, backward_00000 through backward_00009, on the unbroken values 0x7e08005f
   * to 0x7e080068. Adding k (0 to 9) to this value gives the field for frame k. For example, k = 7
   * gives 0x7e080066, which is backward_00007. Any offset arithmetic over these frames relies on
   * them staying consecutive.
   */
  public static final int backward_00000 = 0x7e08005f;

  public static final int backward_00001 = 0x7e080060;

  public static final int backward_00002 = 0x7e080061;

  public static final int backward_00003 = 0x7e080062;

  public static final int backward_00004 = 0x7e080063;

  public static final int backward_00005 = 0x7e080064;

  public static final int backward_00006 = 0x7e080065;

  public static final int backward_00007 = 0x7e080066;

  public static final int backward_00008 = 0x7e080067;

  public static final int backward_00009 = 0x7e080068;

  /**
   * The bg_ prefix begins here at 0x7e080069, straight after the last backward frame, because "ba"
   * sorts before "bg". The run ends at bg_wear_medal, 0x7e08007d, covering 21 fields.
   */
  public static final int bg_checkbox = 0x7e080069;

  public static final int bg_circle_play = 0x7e08006a;

  public static final int bg_comment_detail_drag = 0x7e08006b;

  public static final int bg_comment_detail_title_rect = 0x7e08006c;

  public static final int bg_device_last_selected = 0x7e08006d;

  public static final int bg_medal_dialog = 0x7e08006e;

  public static final int bg_medal_level = 0x7e08006f;

  public static final int bg_medal_portrait = 0x7e080070;

  public static final int bg_play_item = 0x7e080071;

  public static final int bg_radio_rect = 0x7e080072;

  public static final int bg_remove_medal = 0x7e080073;

  public static final int bg_search = 0x7e080074;

  public static final int bg_search_history_item = 0x7e080075;

  public static final int bg_story_video = 0x7e080076;

  public static final int bg_sub_comment_item = 0x7e080077;

  public static final int bg_upnp_device_item = 0x7e080078;

  public static final int bg_user_level_bg = 0x7e080079;

  public static final int bg_video_control_selector = 0x7e08007a;

  public static final int bg_video_menu_shadow = 0x7e08007b;

  public static final int bg_view_video = 0x7e08007c;

  public static final int bg_wear_medal = 0x7e08007d;

  public static final int bottom_right_text_bg = 0x7e08007e;

  /**
   * The bs_ run holds 8 fields, 0x7e08007f to 0x7e080086. Within it, chevron_down_to_up precedes
   * chevron_up_to_down because 'd' sorts before 'u'.
   */
  public static final int bs_avd_chevron_down_to_up = 0x7e08007f;

  public static final int bs_avd_chevron_up_to_down = 0x7e080080;

  public static final int bs_chevron_selector = 0x7e080081;

  public static final int bs_ic_chevron_down = 0x7e080082;

  public static final int bs_ic_chevron_up = 0x7e080083;

  public static final int bs_ripple_spinner_item_selector = 0x7e080084;

  public static final int bs_shape_spinner_selector_selected = 0x7e080085;

  public static final int bs_spinner = 0x7e080086;

  /**
   * Four checkbox names (0x7e080087 to 0x7e08008a) are followed by four radio names (0x7e08008b to
   * 0x7e08008e). Each checked or on name sits one below its unchecked or off counterpart within
   * its group.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7e080087;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7e080088;

  public static final int btn_checkbox_unchecked_mtrl = 0x7e080089;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7e08008a;

  public static final int btn_radio_off_mtrl = 0x7e08008b;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7e08008c;

  public static final int btn_radio_on_mtrl = 0x7e08008d;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7e08008e;

  public static final int check_show_update_bg = 0x7e08008f;

  public static final int color_text_color_primary_checkable = 0x7e080090;

  public static final int common_button_rect = 0x7e080091;

  public static final int common_button_rect_solid = 0x7e080092;

  public static final int common_corner_white_rect = 0x7e080093;

  public static final int common_dark_button_rect_solid = 0x7e080094;

  public static final int common_download_progress_circle = 0x7e080095;

  public static final int common_download_progress_rect = 0x7e080096;

  public static final int common_list_divider = 0x7e080097;

  public static final int common_sl_btn = 0x7e080098;

  public static final int common_sl_btn_no_corner = 0x7e080099;

  public static final int common_sl_check_box = 0x7e08009a;

  public static final int common_sl_switcher = 0x7e08009b;

  /**
   * The design_ names fill 0x7e08009c to 0x7e0800a0. Here design_ic_visibility is one below
   * design_ic_visibility_off, since the shorter name sorts first.
   */
  public static final int design_fab_background = 0x7e08009c;

  public static final int design_ic_visibility = 0x7e08009d;

  public static final int design_ic_visibility_off = 0x7e08009e;

  public static final int design_password_eye = 0x7e08009f;

  public static final int design_snackbar_background = 0x7e0800a0;

  public static final int divider_2px = 0x7e0800a1;

  public static final int download_bg_on_downloading = 0x7e0800a2;

  public static final int download_bg_on_error = 0x7e0800a3;

  public static final int emoji_backspace = 0x7e0800a4;

  /**
   * Eight category names share the emoji_googlecompat_category_ stem on 0x7e0800a5 to 0x7e0800ac,
   * in order of the word after "category_". emoji_recent then takes 0x7e0800ad because "g" sorts
   * before "r".
   */
  public static final int emoji_googlecompat_category_activities = 0x7e0800a5;

  public static final int emoji_googlecompat_category_animalsandnature = 0x7e0800a6;

  public static final int emoji_googlecompat_category_flags = 0x7e0800a7;

  public static final int emoji_googlecompat_category_foodanddrink = 0x7e0800a8;

  public static final int emoji_googlecompat_category_objects = 0x7e0800a9;

  public static final int emoji_googlecompat_category_smileysandpeople = 0x7e0800aa;

  public static final int emoji_googlecompat_category_symbols = 0x7e0800ab;

  public static final int emoji_googlecompat_category_travelandplaces = 0x7e0800ac;

  public static final int emoji_recent = 0x7e0800ad;

  /**
   * Sorts after every emoji_ name because "emp" follows "emo". That places it at 0x7e0800ae, just
   * ahead of the exo_ run.
   */
  public static final int empty_drawable = 0x7e0800ae;

  /**
   * Opens the exo_ prefix at 0x7e0800af. The prefix runs to exo_styled_controls_vr at 0x7e0800fd,
   * covering 0xfd - 0xaf + 1 = 79 fields, the same count as the abc_ run.
   */
  public static final int exo_controls_fastforward = 0x7e0800af;

  public static final int exo_controls_fullscreen_enter = 0x7e0800b0;

  public static final int exo_controls_fullscreen_exit = 0x7e0800b1;

  public static final int exo_controls_next = 0x7e0800b2;

  public static final int exo_controls_pause = 0x7e0800b3;

  public static final int exo_controls_play = 0x7e0800b4;

  public static final int exo_controls_previous = 0x7e0800b5;

  public static final int exo_controls_repeat_all = 0x7e0800b6;

  public static final int exo_controls_repeat_off = 0x7e0800b7;

  public static final int exo_controls_repeat_one = 0x7e0800b8;

  public static final int exo_controls_rewind = 0x7e0800b9;

  public static final int exo_controls_shuffle_off = 0x7e0800ba;

  public static final int exo_controls_shuffle_on = 0x7e0800bb;

  public static final int exo_controls_vr = 0x7e0800bc;

  public static final int exo_edit_mode_logo = 0x7e0800bd;

  public static final int exo_ic_audiotrack = 0x7e0800be;

  public static final int exo_ic_check = 0x7e0800bf;

  public static final int exo_ic_chevron_left = 0x7e0800c0;

  public static final int exo_ic_chevron_right = 0x7e0800c1;

  public static final int exo_ic_default_album_image = 0x7e0800c2;

  public static final int exo_ic_forward = 0x7e0800c3;

  public static final int exo_ic_fullscreen_enter = 0x7e0800c4;

  public static final int exo_ic_fullscreen_exit = 0x7e0800c5;

  public static final int exo_ic_pause_circle_filled = 0x7e0800c6;

  public static final int exo_ic_play_circle_filled = 0x7e0800c7;

  public static final int exo_ic_rewind = 0x7e0800c8;

  public static final int exo_ic_settings = 0x7e0800c9;

  public static final int exo_ic_skip_next = 0x7e0800ca;

  public static final int exo_ic_skip_previous = 0x7e0800cb;

  public static final int exo_ic_speed = 0x7e0800cc;

  public static final int exo_ic_subtitle_off = 0x7e0800cd;

  public static final int exo_ic_subtitle_on = 0x7e0800ce;

  /**
   * The exo_icon_ names follow every exo_ic_ name because the underscore (code 0x5F) sorts before
   * 'o' (code 0x6F). So exo_ic_subtitle_on at 0x7e0800ce is followed directly by this field at
   * 0x7e0800cf.
   */
  public static final int exo_icon_circular_play = 0x7e0800cf;

  public static final int exo_icon_fastforward = 0x7e0800d0;

  public static final int exo_icon_fullscreen_enter = 0x7e0800d1;

  public static final int exo_icon_fullscreen_exit = 0x7e0800d2;

  public static final int exo_icon_next = 0x7e0800d3;

  public static final int exo_icon_pause = 0x7e0800d4;

  public static final int exo_icon_play = 0x7e0800d5;

  public static final int exo_icon_previous = 0x7e0800d6;

  public static final int exo_icon_repeat_all = 0x7e0800d7;

  public static final int exo_icon_repeat_off = 0x7e0800d8;

  public static final int exo_icon_repeat_one = 0x7e0800d9;

  public static final int exo_icon_rewind = 0x7e0800da;

  public static final int exo_icon_shuffle_off = 0x7e0800db;

  public static final int exo_icon_shuffle_on = 0x7e0800dc;

  public static final int exo_icon_stop = 0x7e0800dd;

  public static final int exo_icon_vr = 0x7e0800de;

  /**
   * Eight exo_notification_ names hold 0x7e0800df to 0x7e0800e6. Their order is alphabetical by
   * action word, not by any playback order.
   */
  public static final int exo_notification_fastforward = 0x7e0800df;

  public static final int exo_notification_next = 0x7e0800e0;

  public static final int exo_notification_pause = 0x7e0800e1;

  public static final int exo_notification_play = 0x7e0800e2;

  public static final int exo_notification_previous = 0x7e0800e3;

  public static final int exo_notification_rewind = 0x7e0800e4;

  public static final int exo_notification_small_icon = 0x7e0800e5;

  public static final int exo_notification_stop = 0x7e0800e6;

  public static final int exo_rounded_rectangle = 0x7e0800e7;

  /**
   * The exo_styled_controls_ stem covers 22 fields, 0x7e0800e8 through 0x7e0800fd. Paired names
   * such as overflow_hide/overflow_show and subtitle_off/subtitle_on each differ by one.
   */
  public static final int exo_styled_controls_audiotrack = 0x7e0800e8;

  public static final int exo_styled_controls_check = 0x7e0800e9;

  public static final int exo_styled_controls_fastforward = 0x7e0800ea;

  public static final int exo_styled_controls_fullscreen_enter = 0x7e0800eb;

  public static final int exo_styled_controls_fullscreen_exit = 0x7e0800ec;

  public static final int exo_styled_controls_next = 0x7e0800ed;

  public static final int exo_styled_controls_overflow_hide = 0x7e0800ee;

  public static final int exo_styled_controls_overflow_show = 0x7e0800ef;

  public static final int exo_styled_controls_pause = 0x7e0800f0;

  public static final int exo_styled_controls_play = 0x7e0800f1;

  public static final int exo_styled_controls_previous = 0x7e0800f2;

  public static final int exo_styled_controls_repeat_all = 0x7e0800f3;

  public static final int exo_styled_controls_repeat_off = 0x7e0800f4;

  public static final int exo_styled_controls_repeat_one = 0x7e0800f5;

  public static final int exo_styled_controls_rewind = 0x7e0800f6;

  public static final int exo_styled_controls_settings = 0x7e0800f7;

  public static final int exo_styled_controls_shuffle_off = 0x7e0800f8;

  public static final int exo_styled_controls_shuffle_on = 0x7e0800f9;

  public static final int exo_styled_controls_speed = 0x7e0800fa;

  public static final int exo_styled_controls_subtitle_off = 0x7e0800fb;

  public static final int exo_styled_controls_subtitle_on = 0x7e0800fc;

  public static final int exo_styled_controls_vr = 0x7e0800fd;

  public static final int fast_forward_bg = 0x7e0800fe;

  public static final int fast_scroller_bubble = 0x7e0800ff;

  /**
   * The lower digits carry here. fast_scroller_bubble holds 0x7e0800ff and this field holds
   * 0x7e080100, decimal ...255 then ...256, so the sequence stays unbroken across the carry.
   */
  public static final int fast_scroller_handle = 0x7e080100;

  public static final int fbk_input_box_bg = 0x7e080101;

  /**
   * The three focus_ states take 0x7e080102, 0x7e080103 and 0x7e080104. "failed" sorts before
   * "focused", and "focused" before "focusing" because 'e' precedes 'i'.
   */
  public static final int focus_failed = 0x7e080102;

  public static final int focus_focused = 0x7e080103;

  public static final int focus_focusing = 0x7e080104;

  /**
   * First of ten frames, forward_00000 to forward_00009, on 0x7e080105 to 0x7e08010e. The same
   * add-k rule as the backward_ frames applies. The distance from backward_00000 is 0x105 - 0x5f =
   * 166, which is just the count of names that sort between the two sets; nothing keeps that
   * distance fixed.
   */
  public static final int forward_00000 = 0x7e080105;

  public static final int forward_00001 = 0x7e080106;

  public static final int forward_00002 = 0x7e080107;

  public static final int forward_00003 = 0x7e080108;

  public static final int forward_00004 = 0x7e080109;

  public static final int forward_00005 = 0x7e08010a;

  public static final int forward_00006 = 0x7e08010b;

  public static final int forward_00007 = 0x7e08010c;

  public static final int forward_00008 = 0x7e08010d;

  /**
   * Last forward frame: 0x7e080105 + 9 = 0x7e08010e.
   */
  public static final int forward_00009 = 0x7e08010e;

  public static final int gmdtl_bottom_bar_bg = 0x7e08010f;

  public static final int gmdtl_ic_share = 0x7e080110;

  public static final int gmdtl_share_popup_bg = 0x7e080111;

  public static final int gmdtl_top_bar_placeholder_bg = 0x7e080112;

  public static final int gmdtl_vc_bottom_bar_bg = 0x7e080113;

  /**
   * Sorts after the gmdtl_ names because 'r' follows 'd' in the second letter pair, so it takes
   * 0x7e080114.
   */
  public static final int gmgr_indicator = 0x7e080114;

  public static final int home_filter = 0x7e080115;

  /**
   * Opens the largest prefix, ic_, at 0x7e080116. That run ends at ic_white_logo_348 (0x7e08018f),
   * covering 0x18f - 0x116 + 1 = 122 fields.
   */
  public static final int ic_arrow_down = 0x7e080116;

  public static final int ic_arrow_down_24dp = 0x7e080117;

  public static final int ic_back = 0x7e080118;

  public static final int ic_back_black = 0x7e080119;

  public static final int ic_checkbox_off = 0x7e08011a;

  public static final int ic_checkbox_on = 0x7e08011b;

  public static final int ic_clear = 0x7e08011c;

  public static final int ic_clock_black_24dp = 0x7e08011d;

  public static final int ic_close = 0x7e08011e;

  public static final int ic_close_black = 0x7e08011f;

  public static final int ic_close_gray = 0x7e080120;

  public static final int ic_coin = 0x7e080121;

  public static final int ic_collapse_holo_light = 0x7e080122;

  public static final int ic_collapse_large_holo_light = 0x7e080123;

  public static final int ic_collapse_small_holo_light = 0x7e080124;

  public static final int ic_control = 0x7e080125;

  public static final int ic_crack_for_list_item = 0x7e080126;

  public static final int ic_daily_task = 0x7e080127;

  public static final int ic_delete_24 = 0x7e080128;

  public static final int ic_delete_64 = 0x7e080129;

  public static final int ic_device_tv = 0x7e08012a;

  public static final int ic_dialogue = 0x7e08012b;

  public static final int ic_download_complete = 0x7e08012c;

  public static final int ic_download_down_arrow = 0x7e08012d;

  public static final int ic_download_path_tick = 0x7e08012e;

  public static final int ic_download_resume = 0x7e08012f;

  public static final int ic_dropdown_arrow = 0x7e080130;

  public static final int ic_edit = 0x7e080131;

  public static final int ic_expand_holo_light = 0x7e080132;

  public static final int ic_expand_large_holo_light = 0x7e080133;

  public static final int ic_expand_small_holo_light = 0x7e080134;

  public static final int ic_facebook = 0x7e080135;

  public static final int ic_fast_backward = 0x7e080136;

  public static final int ic_fast_forward = 0x7e080137;

  public static final int ic_google = 0x7e080138;

  public static final int ic_home_black_24dp = 0x7e080139;

  public static final int ic_home_videos = 0x7e08013a;

  /**
   * Three names share the ic_icon stem on consecutive values: the bare name 0x7e08013b,
   * _transparent 0x7e08013c and _transparent_96x96 0x7e08013d. Each longer name follows the
   * shorter one it extends.
   */
  public static final int ic_icon = 0x7e08013b;

  public static final int ic_icon_transparent = 0x7e08013c;

  public static final int ic_icon_transparent_96x96 = 0x7e08013d;

  public static final int ic_instagram = 0x7e08013e;

  public static final int ic_keyboard = 0x7e08013f;

  public static final int ic_keyboard_black_24dp = 0x7e080140;

  public static final int ic_last_recommends = 0x7e080141;

  public static final int ic_launcher = 0x7e080142;

  public static final int ic_left_jump = 0x7e080143;

  public static final int ic_like = 0x7e080144;

  public static final int ic_like_empty = 0x7e080145;

  public static final int ic_like_refresh = 0x7e080146;

  public static final int ic_loading_progress = 0x7e080147;

  public static final int ic_m3_chip_check = 0x7e080148;

  public static final int ic_m3_chip_checked_circle = 0x7e080149;

  public static final int ic_m3_chip_close = 0x7e08014a;

  public static final int ic_medal = 0x7e08014b;

  public static final int ic_medal_small = 0x7e08014c;

  public static final int ic_message = 0x7e08014d;

  public static final int ic_mtrl_checked_circle = 0x7e08014e;

  public static final int ic_mtrl_chip_checked_black = 0x7e08014f;

  public static final int ic_mtrl_chip_checked_circle = 0x7e080150;

  public static final int ic_mtrl_chip_close_circle = 0x7e080151;

  public static final int ic_network_error = 0x7e080152;

  /**
   * Sorts after ic_network_error because 'o' follows 'e', which gives it 0x7e080153.
   */
  public static final int ic_nothing = 0x7e080153;

  public static final int ic_notification = 0x7e080154;

  public static final int ic_pause_video = 0x7e080155;

  public static final int ic_pause_video_gray = 0x7e080156;

  public static final int ic_play_video = 0x7e080157;

  public static final int ic_play_video_gray = 0x7e080158;

  public static final int ic_power_off = 0x7e080159;

  public static final int ic_profile_24dp = 0x7e08015a;

  public static final int ic_profile_48dp = 0x7e08015b;

  public static final int ic_profile_copyright = 0x7e08015c;

  public static final int ic_profile_download = 0x7e08015d;

  public static final int ic_profile_download_empty = 0x7e08015e;

  public static final int ic_profile_history = 0x7e08015f;

  public static final int ic_profile_logout = 0x7e080160;

  public static final int ic_profile_star = 0x7e080161;

  public static final int ic_profile_web = 0x7e080162;

  public static final int ic_profile_wish = 0x7e080163;

  public static final int ic_quit_edit = 0x7e080164;

  public static final int ic_right_arrow = 0x7e080165;

  public static final int ic_right_jump = 0x7e080166;

  public static final int ic_scroll_to_top = 0x7e080167;

  public static final int ic_search = 0x7e080168;

  public static final int ic_search_clear = 0x7e080169;

  public static final int ic_search_delete = 0x7e08016a;

  public static final int ic_send = 0x7e08016b;

  public static final int ic_send_accent = 0x7e08016c;

  public static final int ic_settings = 0x7e08016d;

  public static final int ic_solid_arrow_down = 0x7e08016e;

  public static final int ic_solid_arrow_up = 0x7e08016f;

  public static final int ic_sort = 0x7e080170;

  public static final int ic_speeder_back = 0x7e080171;

  public static final int ic_star = 0x7e080172;

  public static final int ic_starred = 0x7e080173;

  public static final int ic_switch_off = 0x7e080174;

  public static final int ic_switch_on = 0x7e080175;

  public static final int ic_tv_cast = 0x7e080176;

  public static final int ic_twitter = 0x7e080177;

  public static final int ic_upnp_search_bg = 0x7e080178;

  public static final int ic_upnp_search_loading = 0x7e080179;

  public static final int ic_user_header_bg = 0x7e08017a;

  public static final int ic_vertical_dots = 0x7e08017b;

  public static final int ic_video_backward = 0x7e08017c;

  public static final int ic_video_download = 0x7e08017d;

  /**
   * The digit in ic_video_download_2 sorts before any lowercase letter. That places it at
   * 0x7e08017e, between the bare ic_video_download (0x7e08017d) and ic_video_download_pause
   * (0x7e08017f).
   */
  public static final int ic_video_download_2 = 0x7e08017e;

  public static final int ic_video_download_pause = 0x7e08017f;

  public static final int ic_video_download_pressed = 0x7e080180;

  public static final int ic_video_download_unpressed = 0x7e080181;

  public static final int ic_video_forward = 0x7e080182;

  public static final int ic_video_fullscreen = 0x7e080183;

  public static final int ic_video_next = 0x7e080184;

  public static final int ic_video_pause = 0x7e080185;

  public static final int ic_video_play = 0x7e080186;

  public static final int ic_video_quit_fullscreen = 0x7e080187;

  public static final int ic_video_search = 0x7e080188;

  public static final int ic_video_watermark = 0x7e080189;

  public static final int ic_volume_down = 0x7e08018a;

  public static final int ic_volume_down_2 = 0x7e08018b;

  public static final int ic_volume_up = 0x7e08018c;

  public static final int ic_volume_up_2 = 0x7e08018d;

  public static final int ic_white_logo_192 = 0x7e08018e;

  public static final int ic_white_logo_348 = 0x7e08018f;

  /**
   * Holds 0x7e080190, seven above ic_video_watermark at 0x7e080189. The two names share a tail but
   * sit in different prefix runs, so their values are unrelated except through list order.
   */
  public static final int img_video_watermark = 0x7e080190;

  /**
   * lock (0x7e080191) and unlock (0x7e08025f) are 0x25f - 0x191 = 206 apart. That gap counts the
   * names sorting between them, so code must not pair them by a fixed offset.
   */
  public static final int lock = 0x7e080191;

  public static final int login_ic_close = 0x7e080192;

  public static final int login_img_third_party_account = 0x7e080193;

  /**
   * The m3_ names, 8 fields from 0x7e080194 to 0x7e08019b, sort before material_ because the digit
   * '3' precedes the letter 'a'.
   */
  public static final int m3_appbar_background = 0x7e080194;

  public static final int m3_popupmenu_background_overlay = 0x7e080195;

  public static final int m3_radiobutton_ripple = 0x7e080196;

  public static final int m3_selection_control_ripple = 0x7e080197;

  public static final int m3_tabs_background = 0x7e080198;

  public static final int m3_tabs_line_indicator = 0x7e080199;

  public static final int m3_tabs_rounded_line_indicator = 0x7e08019a;

  public static final int m3_tabs_transparent_background = 0x7e08019b;

  /**
   * The material_ run holds 10 fields, 0x7e08019c to 0x7e0801a5. The mtrl_ run that follows also
   * holds 10, 0x7e0801a6 to 0x7e0801af.
   */
  public static final int material_cursor_drawable = 0x7e08019c;

  public static final int material_ic_calendar_black_24dp = 0x7e08019d;

  public static final int material_ic_clear_black_24dp = 0x7e08019e;

  public static final int material_ic_edit_black_24dp = 0x7e08019f;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7e0801a0;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7e0801a1;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7e0801a2;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7e0801a3;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7e0801a4;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7e0801a5;

  public static final int mtrl_dialog_background = 0x7e0801a6;

  public static final int mtrl_dropdown_arrow = 0x7e0801a7;

  public static final int mtrl_ic_arrow_drop_down = 0x7e0801a8;

  public static final int mtrl_ic_arrow_drop_up = 0x7e0801a9;

  public static final int mtrl_ic_cancel = 0x7e0801aa;

  public static final int mtrl_ic_error = 0x7e0801ab;

  public static final int mtrl_navigation_bar_item_background = 0x7e0801ac;

  public static final int mtrl_popupmenu_background = 0x7e0801ad;

  public static final int mtrl_popupmenu_background_overlay = 0x7e0801ae;

  public static final int mtrl_tabs_default_indicator = 0x7e0801af;

  public static final int navigation_empty_icon = 0x7e0801b0;

  /**
   * Eleven notification_ names occupy 0x7e0801b1 to 0x7e0801bb. notify_panel_notification_icon_bg
   * then takes 0x7e0801bc because "notify" sorts after "notification" at the sixth letter, 'y'
   * against 'i'.
   */
  public static final int notification_action_background = 0x7e0801b1;

  public static final int notification_bg = 0x7e0801b2;

  public static final int notification_bg_low = 0x7e0801b3;

  public static final int notification_bg_low_normal = 0x7e0801b4;

  public static final int notification_bg_low_pressed = 0x7e0801b5;

  public static final int notification_bg_normal = 0x7e0801b6;

  public static final int notification_bg_normal_pressed = 0x7e0801b7;

  public static final int notification_icon_background = 0x7e0801b8;

  public static final int notification_template_icon_bg = 0x7e0801b9;

  public static final int notification_template_icon_low_bg = 0x7e0801ba;

  public static final int notification_tile_bg = 0x7e0801bb;

  public static final int notify_panel_notification_icon_bg = 0x7e0801bc;

  /**
   * Four picture_ names take 0x7e0801bd to 0x7e0801c0. The three flash states are ordered auto,
   * off, on by their last word.
   */
  public static final int picture_ic_camera = 0x7e0801bd;

  public static final int picture_ic_flash_auto = 0x7e0801be;

  public static final int picture_ic_flash_off = 0x7e0801bf;

  public static final int picture_ic_flash_on = 0x7e0801c0;

  public static final int play_hot = 0x7e0801c1;

  public static final int preference_list_divider_material = 0x7e0801c2;

  /**
   * The profile_ run covers 13 fields, 0x7e0801c3 to 0x7e0801cf. Within it, each corner name sorts
   * by the words after profile_item_, which puts the bottom_ variants ahead of the top_ ones.
   */
  public static final int profile_content_view_bg = 0x7e0801c3;

  public static final int profile_ic_arrow_right = 0x7e0801c4;

  public static final int profile_ic_feedback = 0x7e0801c5;

  public static final int profile_ic_share = 0x7e0801c6;

  public static final int profile_item_bg = 0x7e0801c7;

  public static final int profile_item_bg_corner = 0x7e0801c8;

  public static final int profile_item_bottom_corner_bg = 0x7e0801c9;

  public static final int profile_item_bottom_left_corner_bg = 0x7e0801ca;

  public static final int profile_item_bottom_right_corner_bg = 0x7e0801cb;

  public static final int profile_item_top_corner_bg = 0x7e0801cc;

  public static final int profile_item_top_left_corner_bg = 0x7e0801cd;

  public static final int profile_item_top_right_corner_bg = 0x7e0801ce;

  public static final int profile_top_bg = 0x7e0801cf;

  /**
   * Opens the ps_ prefix at 0x7e0801d0. It runs to ps_view_press at 0x7e080212, covering 0x212 -
   * 0x1d0 + 1 = 67 fields.
   */
  public static final int ps_album_bg = 0x7e0801d0;

  public static final int ps_anim_progress = 0x7e0801d1;

  public static final int ps_audio_placeholder = 0x7e0801d2;

  public static final int ps_blue_num_normal = 0x7e0801d3;

  public static final int ps_btn_left_bottom_selector = 0x7e0801d4;

  public static final int ps_btn_left_normal = 0x7e0801d5;

  public static final int ps_btn_left_select = 0x7e0801d6;

  public static final int ps_btn_right_bottom_selector = 0x7e0801d7;

  public static final int ps_btn_right_normal = 0x7e0801d8;

  public static final int ps_btn_right_select = 0x7e0801d9;

  public static final int ps_btn_selector = 0x7e0801da;

  public static final int ps_cancel_default_bg = 0x7e0801db;

  public static final int ps_checkbox_selector = 0x7e0801dc;

  public static final int ps_default_num_oval_normal = 0x7e0801dd;

  public static final int ps_default_num_oval_selected = 0x7e0801de;

  public static final int ps_default_num_selector = 0x7e0801df;

  public static final int ps_dialog_loading_bg = 0x7e0801e0;

  public static final int ps_dialog_shadow = 0x7e0801e1;

  public static final int ps_gif_tag = 0x7e0801e2;

  public static final int ps_ic_audio = 0x7e0801e3;

  public static final int ps_ic_audio_placeholder = 0x7e0801e4;

  public static final int ps_ic_audio_play = 0x7e0801e5;

  public static final int ps_ic_audio_play_cover = 0x7e0801e6;

  public static final int ps_ic_audio_stop = 0x7e0801e7;

  public static final int ps_ic_back = 0x7e0801e8;

  public static final int ps_ic_black_back = 0x7e0801e9;

  public static final int ps_ic_camera = 0x7e0801ea;

  public static final int ps_ic_default_arrow = 0x7e0801eb;

  public static final int ps_ic_delete = 0x7e0801ec;

  public static final int ps_ic_editor = 0x7e0801ed;

  public static final int ps_ic_fast_play = 0x7e0801ee;

  public static final int ps_ic_grey_arrow = 0x7e0801ef;

  public static final int ps_ic_no_data = 0x7e0801f0;

  public static final int ps_ic_normal = 0x7e0801f1;

  public static final int ps_ic_normal_back = 0x7e0801f2;

  public static final int ps_ic_placeholder = 0x7e0801f3;

  public static final int ps_ic_preview_selected = 0x7e0801f4;

  public static final int ps_ic_progress = 0x7e0801f5;

  public static final int ps_ic_seek_bar_thumb = 0x7e0801f6;

  public static final int ps_ic_selected = 0x7e0801f7;

  public static final int ps_ic_shadow_bg = 0x7e0801f8;

  public static final int ps_ic_slow_audio = 0x7e0801f9;

  public static final int ps_ic_trans_1px = 0x7e0801fa;

  public static final int ps_ic_video = 0x7e0801fb;

  public static final int ps_ic_video_play = 0x7e0801fc;

  public static final int ps_image_placeholder = 0x7e0801fd;

  public static final int ps_item_select_bg = 0x7e0801fe;

  public static final int ps_layer_progress = 0x7e0801ff;

  /**
   * Another carry in the lower digits: ps_layer_progress holds 0x7e0801ff and this field holds
   * 0x7e080200.
   */
  public static final int ps_num_oval = 0x7e080200;

  public static final int ps_num_selected = 0x7e080201;

  public static final int ps_num_selector = 0x7e080202;

  public static final int ps_orange_oval = 0x7e080203;

  public static final int ps_original_checkbox = 0x7e080204;

  /**
   * The normal and selected variants are adjacent at 0x7e080205 and 0x7e080206, normal first
   * because 'n' sorts before 's'.
   */
  public static final int ps_original_wechat_normal = 0x7e080205;

  public static final int ps_original_wechat_selected = 0x7e080206;

  public static final int ps_preview_blue_num_selected = 0x7e080207;

  public static final int ps_preview_checkbox_selector = 0x7e080208;

  public static final int ps_preview_gallery_bg = 0x7e080209;

  public static final int ps_preview_gallery_frame = 0x7e08020a;

  public static final int ps_preview_grey_oval_normal = 0x7e08020b;

  public static final int ps_preview_num_selector = 0x7e08020c;

  public static final int ps_seek_bar_thumb_normal = 0x7e08020d;

  public static final int ps_seek_bar_thumb_pressed = 0x7e08020e;

  public static final int ps_select_complete_bg = 0x7e08020f;

  public static final int ps_select_complete_normal_bg = 0x7e080210;

  public static final int ps_view_normal = 0x7e080211;

  public static final int ps_view_press = 0x7e080212;

  /**
   * Four recmd_ names hold 0x7e080213 to 0x7e080216. They all precede the recommend_ names because
   * 'd' sorts before 'o' at the fourth letter.
   */
  public static final int recmd_ic_arrow_right = 0x7e080213;

  public static final int recmd_ic_crack = 0x7e080214;

  public static final int recmd_img_top_bg = 0x7e080215;

  public static final int recmd_top_game_desc_bg = 0x7e080216;

  public static final int recommend_bg_search = 0x7e080217;

  public static final int recommend_top_bg = 0x7e080218;

  public static final int req_update_text_color = 0x7e080219;

  public static final int search_hot_word_bg = 0x7e08021a;

  public static final int setting_item_bg = 0x7e08021b;

  public static final int setting_item_bottom_corner_bg = 0x7e08021c;

  public static final int setting_item_top_corner_bg = 0x7e08021d;

  public static final int shadow_down_top = 0x7e08021e;

  public static final int shadow_main_navigation_bar = 0x7e08021f;

  public static final int shadow_top_down = 0x7e080220;

  public static final int shape_black_rect = 0x7e080221;

  public static final int shape_press_white_block = 0x7e080222;

  public static final int shape_search_bar = 0x7e080223;

  public static final int shape_search_bar_cursor = 0x7e080224;

  public static final int shape_top_bar_bg = 0x7e080225;

  public static final int shape_top_bar_shadow_bg = 0x7e080226;

  public static final int share_ic_more = 0x7e080227;

  /**
   * Sorts before every sheets_ name, since the underscore ranks below 's'. This field is at
   * 0x7e080228 and sheets_circle_grid_transparent follows at 0x7e080229.
   */
  public static final int sheet_rounded_dialog = 0x7e080228;

  public static final int sheets_circle_grid_transparent = 0x7e080229;

  public static final int sheets_ic_arrow_left = 0x7e08022a;

  public static final int sheets_ic_arrow_right = 0x7e08022b;

  public static final int sheets_ic_backspace = 0x7e08022c;

  public static final int sheets_ic_clear = 0x7e08022d;

  public static final int sheets_ic_close = 0x7e08022e;

  public static final int sheets_ic_color_palette = 0x7e08022f;

  public static final int sheets_ic_color_picker = 0x7e080230;

  public static final int sheets_ic_color_selected = 0x7e080231;

  public static final int sheets_ic_copy = 0x7e080232;

  public static final int sheets_ic_paste = 0x7e080233;

  public static final int sheets_ripple_bg_color = 0x7e080234;

  public static final int sheets_ripple_bg_rounded = 0x7e080235;

  public static final int sheets_ripple_input_edit_text = 0x7e080236;

  public static final int sheets_ripple_option_selector = 0x7e080237;

  public static final int sheets_shape_option_selector_disabled = 0x7e080238;

  public static final int sheets_shape_option_selector_pressed = 0x7e080239;

  /**
   * The bare name holds 0x7e08023a and solid_red_dot_2 holds 0x7e08023b. The suffix 2 is not added
   * to anything; position alone sets the value.
   */
  public static final int solid_red_dot = 0x7e08023a;

  public static final int solid_red_dot_2 = 0x7e08023b;

  public static final int spinner_background = 0x7e08023c;

  public static final int task_button_grey = 0x7e08023d;

  public static final int task_button_primary = 0x7e08023e;

  /**
   * The two test_ names hold 0x7e08023f and 0x7e080240. They sit between task_ and toast_ purely
   * by spelling.
   */
  public static final int test_custom_background = 0x7e08023f;

  public static final int test_level_drawable = 0x7e080240;

  public static final int toast_failure_bg = 0x7e080241;

  public static final int toast_general_bg = 0x7e080242;

  public static final int toast_succeed_bg = 0x7e080243;

  public static final int todisc_categories_bg = 0x7e080244;

  public static final int todisc_ic_filter = 0x7e080245;

  public static final int tooltip_frame_dark = 0x7e080246;

  public static final int tooltip_frame_light = 0x7e080247;

  public static final int tpdtl_item_bg = 0x7e080248;

  public static final int tpdtl_top_bar_placeholder_bg = 0x7e080249;

  /**
   * Opens the ucrop_ prefix at 0x7e08024a. The run ends at ucrop_wrapper_controls_shape
   * (0x7e08025e), covering 21 fields. Each _unselected name sits one above its plain counterpart.
   */
  public static final int ucrop_crop = 0x7e08024a;

  public static final int ucrop_gallery_bg = 0x7e08024b;

  public static final int ucrop_gallery_current = 0x7e08024c;

  public static final int ucrop_ic_angle = 0x7e08024d;

  public static final int ucrop_ic_crop = 0x7e08024e;

  public static final int ucrop_ic_crop_unselected = 0x7e08024f;

  public static final int ucrop_ic_cross = 0x7e080250;

  public static final int ucrop_ic_done = 0x7e080251;

  public static final int ucrop_ic_next = 0x7e080252;

  public static final int ucrop_ic_reset = 0x7e080253;

  public static final int ucrop_ic_rotate = 0x7e080254;

  public static final int ucrop_ic_rotate_unselected = 0x7e080255;

  public static final int ucrop_ic_scale = 0x7e080256;

  public static final int ucrop_ic_scale_unselected = 0x7e080257;

  public static final int ucrop_rotate = 0x7e080258;

  public static final int ucrop_scale = 0x7e080259;

  public static final int ucrop_shadow_upside = 0x7e08025a;

  public static final int ucrop_vector_ic_crop = 0x7e08025b;

  public static final int ucrop_vector_loader = 0x7e08025c;

  public static final int ucrop_vector_loader_animated = 0x7e08025d;

  public static final int ucrop_wrapper_controls_shape = 0x7e08025e;

  public static final int unlock = 0x7e08025f;

  /**
   * The two version_update_ names take 0x7e080260 and 0x7e080261, directly after unlock, because
   * 'v' follows 'u'.
   */
  public static final int version_update_cancel_download = 0x7e080260;

  public static final int version_update_download_progress = 0x7e080261;

  /**
   * Opens the final prefix, video_, at 0x7e080262. It runs to the end of the table at 0x7e080298,
   * covering 0x298 - 0x262 + 1 = 55 fields.
   */
  public static final int video_back = 0x7e080262;

  public static final int video_backward_icon = 0x7e080263;

  public static final int video_brightness_6_white_36dp = 0x7e080264;

  public static final int video_click_error_selector = 0x7e080265;

  public static final int video_click_next_selector = 0x7e080266;

  public static final int video_click_pause_selector = 0x7e080267;

  public static final int video_click_pause_selector_2 = 0x7e080268;

  public static final int video_click_play_selector = 0x7e080269;

  public static final int video_click_play_selector_2 = 0x7e08026a;

  public static final int video_comment_selector = 0x7e08026b;

  public static final int video_dialog_progress = 0x7e08026c;

  public static final int video_dialog_progress_bg = 0x7e08026d;

  public static final int video_download_pressed = 0x7e08026e;

  public static final int video_download_progress = 0x7e08026f;

  public static final int video_download_selector = 0x7e080270;

  public static final int video_download_unpressed = 0x7e080271;

  public static final int video_enlarge = 0x7e080272;

  public static final int video_error_normal = 0x7e080273;

  public static final int video_error_pressed = 0x7e080274;

  public static final int video_forward_icon = 0x7e080275;

  public static final int video_ic_corner_lb = 0x7e080276;

  public static final int video_ic_corner_lt = 0x7e080277;

  public static final int video_ic_corner_rb = 0x7e080278;

  public static final int video_ic_corner_rt = 0x7e080279;

  public static final int video_ic_full_screen = 0x7e08027a;

  public static final int video_ic_pause = 0x7e08027b;

  public static final int video_ic_rotate_screen = 0x7e08027c;

  public static final int video_ic_seekbar = 0x7e08027d;

  public static final int video_ic_start = 0x7e08027e;

  public static final int video_ic_volume_off = 0x7e08027f;

  public static final int video_ic_volume_on = 0x7e080280;

  public static final int video_jump_btn_bg = 0x7e080281;

  public static final int video_loading = 0x7e080282;

  public static final int video_loading_bg = 0x7e080283;

  public static final int video_pause_normal = 0x7e080284;

  public static final int video_pause_pressed = 0x7e080285;

  public static final int video_play_normal = 0x7e080286;

  public static final int video_play_pressed = 0x7e080287;

  public static final int video_progress = 0x7e080288;

  public static final int video_seek = 0x7e080289;

  public static final int video_seek_2 = 0x7e08028a;

  public static final int video_seek_progress = 0x7e08028b;

  public static final int video_seek_thumb = 0x7e08028c;

  public static final int video_seek_thumb_2 = 0x7e08028d;

  /**
   * Four seek-thumb names form a block on consecutive values: normal 0x7e08028e, normal_2
   * 0x7e08028f, pressed 0x7e080290, pressed_2 0x7e080291. Each _2 name sits right after its bare
   * form.
   */
  public static final int video_seek_thumb_normal = 0x7e08028e;

  public static final int video_seek_thumb_normal_2 = 0x7e08028f;

  public static final int video_seek_thumb_pressed = 0x7e080290;

  public static final int video_seek_thumb_pressed_2 = 0x7e080291;

  public static final int video_shrink = 0x7e080292;

  public static final int video_small_close = 0x7e080293;

  public static final int video_sub_comment_selector = 0x7e080294;

  public static final int video_title_bg = 0x7e080295;

  public static final int video_volume_icon = 0x7e080296;

  public static final int video_volume_progress_bg = 0x7e080297;

  /**
   * Highest value, 0x7e080298, which is 2114454168 in decimal. It is still below Integer.MAX_VALUE
   * (0x7fffffff), so no field is negative, and sorting the values as signed ints gives the same
   * order as the list.
   */
  public static final int video_volume_progress_bg_2 = 0x7e080298;

  /**
   * Private and empty, so no code outside the class can create an instance. Because the class is
   * final, no subclass can reach it through a super call either.
   */
  private R$drawable() {}
}
