/*
 * Maps each layout name to a fixed int ID through public static final fields of a final class
 * whose only constructor is private, so the class serves as a namespace and is never instantiated.
 * The values run without gaps from 0x7e0d0000 to 0x7e0d0150, each field one higher than the one
 * before it, which gives 337 distinct IDs. Callers read the fields directly. Each field is a
 * constant expression, so Java copies its value into every class that references it when that
 * class is built. A renumbered field therefore only takes effect in callers that are built again.
 */
package com.selrevik.video;

public final class R$layout {
  /**
   * First entry. Its low 16 bits are 0, so for every later field the low half equals its
   * zero-based position in this list. In decimal this value is 2114781184 (126 × 2^24 + 13 ×
   * 2^16).
   */
  public static final int abc_action_bar_title_item = 0x7e0d0000;

  public static final int abc_action_bar_up_container = 0x7e0d0001;

  public static final int abc_action_menu_item_layout = 0x7e0d0002;

  public static final int abc_action_menu_layout = 0x7e0d0003;

  public static final int abc_action_mode_bar = 0x7e0d0004;

  public static final int abc_action_mode_close_item_material = 0x7e0d0005;

  public static final int abc_activity_chooser_view = 0x7e0d0006;

  public static final int abc_activity_chooser_view_list_item = 0x7e0d0007;

  public static final int abc_alert_dialog_button_bar_material = 0x7e0d0008;

  public static final int abc_alert_dialog_material = 0x7e0d0009;

  public static final int abc_alert_dialog_title_material = 0x7e0d000a;

  public static final int abc_cascading_menu_item_layout = 0x7e0d000b;

  public static final int abc_dialog_title_material = 0x7e0d000c;

  public static final int abc_expanded_menu_layout = 0x7e0d000d;

  public static final int abc_list_menu_item_checkbox = 0x7e0d000e;

  public static final int abc_list_menu_item_icon = 0x7e0d000f;

  /**
   * The step from 0x7e0d000f on the previous field to 0x7e0d0010 here is a carry into the next hex
   * digit. Position 15 is followed by position 16, with no gap.
   */
  public static final int abc_list_menu_item_layout = 0x7e0d0010;

  public static final int abc_list_menu_item_radio = 0x7e0d0011;

  public static final int abc_popup_menu_header_item_layout = 0x7e0d0012;

  public static final int abc_popup_menu_item_layout = 0x7e0d0013;

  public static final int abc_screen_content_include = 0x7e0d0014;

  public static final int abc_screen_simple = 0x7e0d0015;

  public static final int abc_screen_simple_overlay_action_mode = 0x7e0d0016;

  public static final int abc_screen_toolbar = 0x7e0d0017;

  public static final int abc_search_dropdown_item_icons_2line = 0x7e0d0018;

  public static final int abc_search_view = 0x7e0d0019;

  public static final int abc_select_dialog_material = 0x7e0d001a;

  public static final int abc_tooltip = 0x7e0d001b;

  /**
   * The low half is 0x1c = 28, so this is the 29th field. The number matches the field's position
   * in the list, not anything in its name.
   */
  public static final int activity_download_path = 0x7e0d001c;

  public static final int activity_episode_download = 0x7e0d001d;

  public static final int activity_feedback = 0x7e0d001e;

  public static final int activity_filter = 0x7e0d001f;

  /**
   * 0x20 = 32, so this is the 33rd field. In decimal it is 2114781184 + 32 = 2114781216.
   */
  public static final int activity_main = 0x7e0d0020;

  public static final int activity_movie_room = 0x7e0d0021;

  public static final int activity_search = 0x7e0d0022;

  public static final int activity_setting = 0x7e0d0023;

  public static final int activity_splash = 0x7e0d0024;

  public static final int activity_video_download = 0x7e0d0025;

  public static final int activity_video_favorite = 0x7e0d0026;

  public static final int activity_video_history = 0x7e0d0027;

  public static final int activity_webview = 0x7e0d0028;

  public static final int by_load_url_error = 0x7e0d0029;

  public static final int by_video_loading_progress = 0x7e0d002a;

  public static final int custom_dialog = 0x7e0d002b;

  public static final int design_bottom_navigation_item = 0x7e0d002c;

  public static final int design_bottom_sheet_dialog = 0x7e0d002d;

  public static final int design_layout_snackbar = 0x7e0d002e;

  public static final int design_layout_snackbar_include = 0x7e0d002f;

  public static final int design_layout_tab_icon = 0x7e0d0030;

  public static final int design_layout_tab_text = 0x7e0d0031;

  public static final int design_menu_item_action_area = 0x7e0d0032;

  public static final int design_navigation_item = 0x7e0d0033;

  public static final int design_navigation_item_header = 0x7e0d0034;

  public static final int design_navigation_item_separator = 0x7e0d0035;

  public static final int design_navigation_item_subheader = 0x7e0d0036;

  public static final int design_navigation_menu = 0x7e0d0037;

  public static final int design_navigation_menu_item = 0x7e0d0038;

  public static final int design_text_input_end_icon = 0x7e0d0039;

  public static final int design_text_input_start_icon = 0x7e0d003a;

  /**
   * Every field here is a constant expression, so any of them can serve as a case label in a
   * switch. Two fields with the same value would make such a switch fail to compile. The strictly
   * increasing values here rule that out.
   */
  public static final int dialog_confirm = 0x7e0d003b;

  public static final int dialog_download_series = 0x7e0d003c;

  public static final int dialog_email_login = 0x7e0d003d;

  public static final int dialog_email_register = 0x7e0d003e;

  public static final int dialog_loading = 0x7e0d003f;

  public static final int dialog_medal = 0x7e0d0040;

  public static final int dialog_play_list = 0x7e0d0041;

  public static final int dialog_select_list = 0x7e0d0042;

  public static final int dialog_upnp_pannel = 0x7e0d0043;

  public static final int dialog_upnp_search = 0x7e0d0044;

  public static final int emoji_adapter_item = 0x7e0d0045;

  public static final int emoji_popup_window_skin = 0x7e0d0046;

  public static final int emoji_view = 0x7e0d0047;

  public static final int emoji_view_category = 0x7e0d0048;

  public static final int exo_list_divider = 0x7e0d0049;

  public static final int exo_player_control_view = 0x7e0d004a;

  public static final int exo_player_view = 0x7e0d004b;

  public static final int exo_styled_player_control_ffwd_button = 0x7e0d004c;

  public static final int exo_styled_player_control_rewind_button = 0x7e0d004d;

  public static final int exo_styled_player_control_view = 0x7e0d004e;

  public static final int exo_styled_player_view = 0x7e0d004f;

  public static final int exo_styled_settings_list = 0x7e0d0050;

  public static final int exo_styled_settings_list_item = 0x7e0d0051;

  public static final int exo_styled_sub_settings_list_item = 0x7e0d0052;

  public static final int exo_track_selection_dialog = 0x7e0d0053;

  /**
   * Worked position: 0x54 = 84, so 84 fields come before this one.
   */
  public static final int expand_button = 0x7e0d0054;

  public static final int footer_paging = 0x7e0d0055;

  public static final int fragment_comment = 0x7e0d0056;

  public static final int fragment_comment_detail = 0x7e0d0057;

  public static final int fragment_episode_detail = 0x7e0d0058;

  /**
   * 0x59 = 89. To find the name behind a logged decimal ID, subtract 2114781184 and count that
   * many fields from the top. Here 2114781273 − 2114781184 = 89.
   */
  public static final int fragment_home_holder = 0x7e0d0059;

  public static final int fragment_home_recommend = 0x7e0d005a;

  public static final int fragment_introduction = 0x7e0d005b;

  public static final int fragment_list_with_topbar = 0x7e0d005c;

  public static final int fragment_profile_list = 0x7e0d005d;

  public static final int fragment_recommend_list = 0x7e0d005e;

  public static final int fragment_swipe_list_with_topbar = 0x7e0d005f;

  public static final int fragment_user = 0x7e0d0060;

  public static final int fragment_user_medal = 0x7e0d0061;

  public static final int fragment_user_story = 0x7e0d0062;

  public static final int image_frame = 0x7e0d0063;

  public static final int include_data_loading = 0x7e0d0064;

  public static final int include_seek_time = 0x7e0d0065;

  public static final int include_small_horizontal_image = 0x7e0d0066;

  public static final int include_small_vertical_image = 0x7e0d0067;

  /**
   * Differs from the previous name only by its trailing digit, yet it has its own adjacent value:
   * 0x68 here against 0x67 for include_small_vertical_image. The two are never equal as numbers.
   */
  public static final int include_small_vertical_image2 = 0x7e0d0068;

  public static final int input_method_extract_view = 0x7e0d0069;

  public static final int item_banner_image = 0x7e0d006a;

  public static final int item_choose_series = 0x7e0d006b;

  public static final int item_comment_story = 0x7e0d006c;

  public static final int item_daily_task = 0x7e0d006d;

  public static final int item_dialog_select = 0x7e0d006e;

  public static final int item_download = 0x7e0d006f;

  public static final int item_download_ep = 0x7e0d0070;

  public static final int item_download_path = 0x7e0d0071;

  public static final int item_download_series = 0x7e0d0072;

  public static final int item_episode_comment = 0x7e0d0073;

  public static final int item_episode_comment_detail = 0x7e0d0074;

  public static final int item_episode_comment_detail_header = 0x7e0d0075;

  public static final int item_episode_comment_header = 0x7e0d0076;

  public static final int item_followers = 0x7e0d0077;

  public static final int item_medal = 0x7e0d0078;

  public static final int item_medal_small = 0x7e0d0079;

  public static final int item_message_comment = 0x7e0d007a;

  public static final int item_message_follow = 0x7e0d007b;

  public static final int item_message_like_comment = 0x7e0d007c;

  public static final int item_message_medal = 0x7e0d007d;

  public static final int item_multiple_select = 0x7e0d007e;

  public static final int item_play = 0x7e0d007f;

  public static final int item_profile = 0x7e0d0080;

  public static final int item_profile_edit = 0x7e0d0081;

  public static final int item_profile_footer = 0x7e0d0082;

  public static final int item_profile_grid = 0x7e0d0083;

  public static final int item_profile_header = 0x7e0d0084;

  public static final int item_profile_split = 0x7e0d0085;

  public static final int item_ps_preview_image = 0x7e0d0086;

  public static final int item_recommend_banner = 0x7e0d0087;

  public static final int item_recommend_big_image = 0x7e0d0088;

  public static final int item_recommend_small_horizontal_image = 0x7e0d0089;

  public static final int item_recommend_small_vertical_image = 0x7e0d008a;

  public static final int item_recommend_title = 0x7e0d008b;

  public static final int item_region = 0x7e0d008c;

  public static final int item_search = 0x7e0d008d;

  public static final int item_search_history = 0x7e0d008e;

  public static final int item_search_hot = 0x7e0d008f;

  public static final int item_upnp_device = 0x7e0d0090;

  public static final int layout_medal_list = 0x7e0d0091;

  public static final int layout_search = 0x7e0d0092;

  public static final int library_fast_scroller_layout = 0x7e0d0093;

  /**
   * Every layout entry shares the upper half 0x7e0d. The menu, mipmap and raw classes use 0x7e0e,
   * 0x7e0f and 0x7e12, so a layout ID never equals an ID from those three classes.
   */
  public static final int m3_alert_dialog = 0x7e0d0094;

  public static final int m3_alert_dialog_actions = 0x7e0d0095;

  public static final int m3_alert_dialog_title = 0x7e0d0096;

  public static final int material_chip_input_combo = 0x7e0d0097;

  public static final int material_clock_display = 0x7e0d0098;

  public static final int material_clock_display_divider = 0x7e0d0099;

  public static final int material_clock_period_toggle = 0x7e0d009a;

  /**
   * Its value, 0x9b, is one above the 0x9a of material_clock_period_toggle. The numbers carry no
   * link between the two names beyond being consecutive.
   */
  public static final int material_clock_period_toggle_land = 0x7e0d009b;

  public static final int material_clockface_textview = 0x7e0d009c;

  public static final int material_clockface_view = 0x7e0d009d;

  public static final int material_radial_view_group = 0x7e0d009e;

  public static final int material_textinput_timepicker = 0x7e0d009f;

  public static final int material_time_chip = 0x7e0d00a0;

  public static final int material_time_input = 0x7e0d00a1;

  public static final int material_timepicker = 0x7e0d00a2;

  public static final int material_timepicker_dialog = 0x7e0d00a3;

  public static final int material_timepicker_textinput_display = 0x7e0d00a4;

  public static final int mtrl_alert_dialog = 0x7e0d00a5;

  public static final int mtrl_alert_dialog_actions = 0x7e0d00a6;

  public static final int mtrl_alert_dialog_title = 0x7e0d00a7;

  public static final int mtrl_alert_select_dialog_item = 0x7e0d00a8;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7e0d00a9;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7e0d00aa;

  public static final int mtrl_calendar_day = 0x7e0d00ab;

  public static final int mtrl_calendar_day_of_week = 0x7e0d00ac;

  public static final int mtrl_calendar_days_of_week = 0x7e0d00ad;

  public static final int mtrl_calendar_horizontal = 0x7e0d00ae;

  public static final int mtrl_calendar_month = 0x7e0d00af;

  public static final int mtrl_calendar_month_labeled = 0x7e0d00b0;

  public static final int mtrl_calendar_month_navigation = 0x7e0d00b1;

  public static final int mtrl_calendar_months = 0x7e0d00b2;

  public static final int mtrl_calendar_vertical = 0x7e0d00b3;

  public static final int mtrl_calendar_year = 0x7e0d00b4;

  public static final int mtrl_layout_snackbar = 0x7e0d00b5;

  public static final int mtrl_layout_snackbar_include = 0x7e0d00b6;

  public static final int mtrl_navigation_rail_item = 0x7e0d00b7;

  public static final int mtrl_picker_actions = 0x7e0d00b8;

  public static final int mtrl_picker_dialog = 0x7e0d00b9;

  public static final int mtrl_picker_fullscreen = 0x7e0d00ba;

  public static final int mtrl_picker_header_dialog = 0x7e0d00bb;

  public static final int mtrl_picker_header_fullscreen = 0x7e0d00bc;

  public static final int mtrl_picker_header_selection_text = 0x7e0d00bd;

  public static final int mtrl_picker_header_title_text = 0x7e0d00be;

  public static final int mtrl_picker_header_toggle = 0x7e0d00bf;

  public static final int mtrl_picker_text_input_date = 0x7e0d00c0;

  public static final int mtrl_picker_text_input_date_range = 0x7e0d00c1;

  public static final int notification_action = 0x7e0d00c2;

  public static final int notification_action_tombstone = 0x7e0d00c3;

  public static final int notification_media_action = 0x7e0d00c4;

  public static final int notification_media_cancel_action = 0x7e0d00c5;

  public static final int notification_template_big_media = 0x7e0d00c6;

  public static final int notification_template_big_media_custom = 0x7e0d00c7;

  public static final int notification_template_big_media_narrow = 0x7e0d00c8;

  public static final int notification_template_big_media_narrow_custom = 0x7e0d00c9;

  public static final int notification_template_custom_big = 0x7e0d00ca;

  public static final int notification_template_icon_group = 0x7e0d00cb;

  public static final int notification_template_lines_media = 0x7e0d00cc;

  public static final int notification_template_media = 0x7e0d00cd;

  public static final int notification_template_media_custom = 0x7e0d00ce;

  public static final int notification_template_part_chronometer = 0x7e0d00cf;

  public static final int notification_template_part_time = 0x7e0d00d0;

  /**
   * Worked position: 0xd1 = 209, so this is the 210th field.
   */
  public static final int pager_navigator_layout = 0x7e0d00d1;

  public static final int pager_navigator_layout_no_scroll = 0x7e0d00d2;

  public static final int picture_camera_view = 0x7e0d00d3;

  public static final int popup_app_file_path = 0x7e0d00d4;

  public static final int popup_language_selector = 0x7e0d00d5;

  public static final int popup_message = 0x7e0d00d6;

  public static final int popup_share = 0x7e0d00d7;

  public static final int popup_version_download = 0x7e0d00d8;

  public static final int popup_version_update = 0x7e0d00d9;

  /**
   * None of the values in this class is 0 or negative. A caller that keeps 0 or −1 to mean "no
   * layout" therefore cannot collide with any field here.
   */
  public static final int preference = 0x7e0d00da;

  public static final int preference_category = 0x7e0d00db;

  public static final int preference_category_material = 0x7e0d00dc;

  public static final int preference_dialog_edittext = 0x7e0d00dd;

  public static final int preference_dropdown = 0x7e0d00de;

  public static final int preference_dropdown_material = 0x7e0d00df;

  public static final int preference_information = 0x7e0d00e0;

  public static final int preference_information_material = 0x7e0d00e1;

  public static final int preference_list_fragment = 0x7e0d00e2;

  public static final int preference_material = 0x7e0d00e3;

  public static final int preference_recyclerview = 0x7e0d00e4;

  public static final int preference_widget_checkbox = 0x7e0d00e5;

  public static final int preference_widget_seekbar = 0x7e0d00e6;

  public static final int preference_widget_seekbar_material = 0x7e0d00e7;

  public static final int preference_widget_switch = 0x7e0d00e8;

  public static final int preference_widget_switch_compat = 0x7e0d00e9;

  public static final int ps_activity_container = 0x7e0d00ea;

  public static final int ps_album_folder_item = 0x7e0d00eb;

  public static final int ps_alert_dialog = 0x7e0d00ec;

  public static final int ps_bottom_nav_bar = 0x7e0d00ed;

  public static final int ps_common_dialog = 0x7e0d00ee;

  public static final int ps_complete_selected_layout = 0x7e0d00ef;

  public static final int ps_custom_preview_image = 0x7e0d00f0;

  public static final int ps_dialog_camera_selected = 0x7e0d00f1;

  public static final int ps_empty = 0x7e0d00f2;

  public static final int ps_fragment_preview = 0x7e0d00f3;

  public static final int ps_fragment_selector = 0x7e0d00f4;

  public static final int ps_item_grid_audio = 0x7e0d00f5;

  public static final int ps_item_grid_camera = 0x7e0d00f6;

  public static final int ps_item_grid_image = 0x7e0d00f7;

  public static final int ps_item_grid_video = 0x7e0d00f8;

  public static final int ps_preview_audio = 0x7e0d00f9;

  public static final int ps_preview_gallery_item = 0x7e0d00fa;

  public static final int ps_preview_image = 0x7e0d00fb;

  public static final int ps_preview_video = 0x7e0d00fc;

  public static final int ps_remind_dialog = 0x7e0d00fd;

  public static final int ps_title_bar = 0x7e0d00fe;

  public static final int ps_window_folder = 0x7e0d00ff;

  /**
   * The previous field, 0x7e0d00ff, is position 255, and this one is position 256. Only the low
   * half carries into its third hex digit while the upper half 0x7e0d stays fixed. The low half
   * has room for 65536 positions before a further carry would change 0x7e0d.
   */
  public static final int recycler_expandable_header_item = 0x7e0d0100;

  public static final int select_dialog_item_material = 0x7e0d0101;

  public static final int select_dialog_multichoice_material = 0x7e0d0102;

  public static final int select_dialog_singlechoice_material = 0x7e0d0103;

  /**
   * Worked position: 0x104 = 260, so this is the 261st field.
   */
  public static final int sheets_base = 0x7e0d0104;

  public static final int sheets_calendar = 0x7e0d0105;

  public static final int sheets_calendar_day_item = 0x7e0d0106;

  public static final int sheets_calendar_header_item = 0x7e0d0107;

  public static final int sheets_calendar_month_item = 0x7e0d0108;

  public static final int sheets_calendar_year_item = 0x7e0d0109;

  public static final int sheets_input = 0x7e0d010a;

  public static final int sheets_input_button_toggle_group_item = 0x7e0d010b;

  public static final int sheets_input_check_box_item = 0x7e0d010c;

  public static final int sheets_input_custom_item = 0x7e0d010d;

  public static final int sheets_input_edit_text_item = 0x7e0d010e;

  public static final int sheets_input_radio_buttons_item = 0x7e0d010f;

  public static final int sheets_input_separator_item = 0x7e0d0110;

  public static final int sheets_input_spinner_item = 0x7e0d0111;

  public static final int sheets_input_switch_item = 0x7e0d0112;

  public static final int sheets_options = 0x7e0d0113;

  public static final int sheets_options_grid_item = 0x7e0d0114;

  public static final int sheets_options_info_item = 0x7e0d0115;

  public static final int sheets_options_list_item = 0x7e0d0116;

  public static final int sheets_options_status = 0x7e0d0117;

  public static final int sheets_region = 0x7e0d0118;

  public static final int sheets_spinner_item = 0x7e0d0119;

  public static final int sheets_view_buttons = 0x7e0d011a;

  public static final int sheets_view_top = 0x7e0d011b;

  public static final int spinner_dropdown_search = 0x7e0d011c;

  public static final int spinner_search_text = 0x7e0d011d;

  public static final int support_simple_spinner_dropdown_item = 0x7e0d011e;

  /**
   * This field is numbered the same way as every other entry (0x11f = 287). Giving any earlier
   * field a different value without shifting the rest would break the one-step sequence. Shifting
   * the rest changes every ID from that point down.
   */
  public static final int test_action_chip = 0x7e0d011f;

  public static final int test_chip_zero_corner_radius = 0x7e0d0120;

  public static final int test_design_checkbox = 0x7e0d0121;

  public static final int test_design_radiobutton = 0x7e0d0122;

  public static final int test_navigation_bar_item_layout = 0x7e0d0123;

  public static final int test_reflow_chipgroup = 0x7e0d0124;

  public static final int test_toolbar = 0x7e0d0125;

  public static final int test_toolbar_custom_background = 0x7e0d0126;

  public static final int test_toolbar_elevation = 0x7e0d0127;

  public static final int test_toolbar_surface = 0x7e0d0128;

  public static final int text_view_with_line_height_from_appearance = 0x7e0d0129;

  public static final int text_view_with_line_height_from_layout = 0x7e0d012a;

  public static final int text_view_with_line_height_from_style = 0x7e0d012b;

  public static final int text_view_with_theme_line_height = 0x7e0d012c;

  public static final int text_view_without_line_height = 0x7e0d012d;

  /**
   * Worked position: 0x12e = 302, so this is the 303rd field.
   */
  public static final int toast_message = 0x7e0d012e;

  public static final int track_selection_dialog = 0x7e0d012f;

  public static final int ucrop_activity_multiple = 0x7e0d0130;

  public static final int ucrop_activity_photobox = 0x7e0d0131;

  public static final int ucrop_aspect_ratio = 0x7e0d0132;

  public static final int ucrop_controls = 0x7e0d0133;

  public static final int ucrop_fragment_photobox = 0x7e0d0134;

  public static final int ucrop_gallery_adapter_item = 0x7e0d0135;

  public static final int ucrop_layout_rotate_wheel = 0x7e0d0136;

  public static final int ucrop_layout_scale_wheel = 0x7e0d0137;

  public static final int ucrop_view = 0x7e0d0138;

  public static final int user_medal_head = 0x7e0d0139;

  /**
   * 0x13a = 314. From here to the end, the remaining 22 fields take 0x13b through 0x150.
   */
  public static final int video_brightness = 0x7e0d013a;

  public static final int video_layout_ad = 0x7e0d013b;

  public static final int video_layout_custom = 0x7e0d013c;

  public static final int video_layout_normal = 0x7e0d013d;

  public static final int video_layout_sample_ad = 0x7e0d013e;

  public static final int video_layout_standard = 0x7e0d013f;

  public static final int video_loading_progress = 0x7e0d0140;

  public static final int video_progress_dialog = 0x7e0d0141;

  public static final int video_volume_dialog = 0x7e0d0142;

  public static final int view_download_state = 0x7e0d0143;

  public static final int view_page_loading = 0x7e0d0144;

  public static final int view_popup = 0x7e0d0145;

  public static final int view_radio_cate = 0x7e0d0146;

  public static final int view_radio_group_cate = 0x7e0d0147;

  public static final int view_tab_item = 0x7e0d0148;

  public static final int view_upnp_video_control = 0x7e0d0149;

  public static final int view_vc_play_detail = 0x7e0d014a;

  public static final int view_vc_recommend = 0x7e0d014b;

  public static final int view_vc_topic_full_screen = 0x7e0d014c;

  public static final int view_vc_topic_item = 0x7e0d014d;

  public static final int view_video_land = 0x7e0d014e;

  public static final int view_video_normal = 0x7e0d014f;

  /**
   * Last entry. Position 0x150 = 336 is the highest, so the class holds 337 layout IDs. The
   * largest is 2114781520 in decimal, still below Integer.MAX_VALUE (2147483647), so it stays
   * positive as an int.
   */
  public static final int view_video_speed = 0x7e0d0150;

  /**
   * Being private and empty, it stops any code outside the class from creating an instance.
   * Together with final, this leaves the static fields as the class's only use.
   */
  private R$layout() {}
}
