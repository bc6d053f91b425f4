/*
 * Holds 707 named int ids as public static final fields of a final class that cannot be
 * instantiated, so callers read them as R$dimen.name and never create an object. The ids start at
 * 2114387968 on the first field and rise by exactly one per field down to 2114388674 on the last.
 * Every value is therefore distinct and positive, and a field's id equals 2114387968 plus its
 * zero-based position in the listing. Fields follow ascending character order of their names, so
 * ids also ascend by name. There is no mutable state, no method besides the private constructor,
 * and no call order to respect.
 */
package com.selrevik.video;

/**
 * Declared final and holding only static constants, so no subclass can add or shadow ids and
 * nothing here depends on an object existing. Each field is a constant variable in the Java sense:
 * a static final int set from a literal. Javac copies that literal into every class that reads it,
 * so a value edited here does not reach already-compiled callers until they are compiled again.
 */
public final class R$dimen {

  /**
   * Private so that code outside this class cannot write new R$dimen(). All 707 fields are static,
   * so an instance would carry no state. If reflection reaches the constructor anyway, its empty
   * body runs and leaves every field as it was.
   */
  private R$dimen() {
  }

  /**
   * Names starting with abc_ run from here to abc_text_size_title_material_toolbar: 81 ids,
   * 2114387968 through 2114388048. Each value is a constant expression, so any field can serve as
   * a case label in a switch over an int. Two fields with the same value listed in one switch
   * would stop it compiling, which is why a new field needs a value no existing field holds.
   */
  public static final int abc_action_bar_content_inset_material = 2114387968;
  public static final int abc_action_bar_content_inset_with_nav = 2114387969;
  public static final int abc_action_bar_default_height_material = 2114387970;
  public static final int abc_action_bar_default_padding_end_material = 2114387971;
  public static final int abc_action_bar_default_padding_start_material = 2114387972;
  public static final int abc_action_bar_elevation_material = 2114387973;
  public static final int abc_action_bar_icon_vertical_padding_material = 2114387974;
  /**
   * Worked position check: this field is the eighth in the listing, position 7 counting from zero,
   * so its id is 2114387968 + 7 = 2114387975. The same sum locates any field and shows quickly
   * whether an inserted field broke the one-per-step run.
   */
  public static final int abc_action_bar_overflow_padding_end_material = 2114387975;
  public static final int abc_action_bar_overflow_padding_start_material = 2114387976;
  public static final int abc_action_bar_stacked_max_height = 2114387977;
  public static final int abc_action_bar_stacked_tab_max_width = 2114387978;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2114387979;
  public static final int abc_action_bar_subtitle_top_margin_material = 2114387980;
  public static final int abc_action_button_min_height_material = 2114387981;
  public static final int abc_action_button_min_width_material = 2114387982;
  public static final int abc_action_button_min_width_overflow_material = 2114387983;
  /**
   * abc_alert_dialog_button_bar_height sits at position 16, giving 2114387968 + 16 = 2114387984.
   * The next field, abc_alert_dialog_button_dimen, takes 2114387985. Within a shared prefix, the
   * first differing character decides the order, here 'b' of "bar" before 'd' of "dimen".
   */
  public static final int abc_alert_dialog_button_bar_height = 2114387984;
  public static final int abc_alert_dialog_button_dimen = 2114387985;
  public static final int abc_button_inset_horizontal_material = 2114387986;
  public static final int abc_button_inset_vertical_material = 2114387987;
  public static final int abc_button_padding_horizontal_material = 2114387988;
  public static final int abc_button_padding_vertical_material = 2114387989;
  public static final int abc_cascading_menus_min_smallest_width = 2114387990;
  public static final int abc_config_prefDialogWidth = 2114387991;
  public static final int abc_control_corner_material = 2114387992;
  public static final int abc_control_inset_material = 2114387993;
  public static final int abc_control_padding_material = 2114387994;
  public static final int abc_dialog_corner_radius_material = 2114387995;
  public static final int abc_dialog_fixed_height_major = 2114387996;
  public static final int abc_dialog_fixed_height_minor = 2114387997;
  public static final int abc_dialog_fixed_width_major = 2114387998;
  public static final int abc_dialog_fixed_width_minor = 2114387999;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 2114388000;
  public static final int abc_dialog_list_padding_top_no_title = 2114388001;
  public static final int abc_dialog_min_width_major = 2114388002;
  public static final int abc_dialog_min_width_minor = 2114388003;
  public static final int abc_dialog_padding_material = 2114388004;
  public static final int abc_dialog_padding_top_material = 2114388005;
  public static final int abc_dialog_title_divider_material = 2114388006;
  /**
   * The abc_disabled_ pair follows all abc_dialog_ fields because "dialog" and "disabled" first
   * differ at their third letters, 'a' before 's'. The pair holds 2114388007 and 2114388008. The
   * unprefixed disabled_alpha_ pair further down has different ids despite the same ending, so the
   * full field name, not its suffix, selects the id.
   */
  public static final int abc_disabled_alpha_material_dark = 2114388007;
  public static final int abc_disabled_alpha_material_light = 2114388008;
  public static final int abc_dropdownitem_icon_width = 2114388009;
  public static final int abc_dropdownitem_text_padding_left = 2114388010;
  public static final int abc_dropdownitem_text_padding_right = 2114388011;
  public static final int abc_edit_text_inset_bottom_material = 2114388012;
  public static final int abc_edit_text_inset_horizontal_material = 2114388013;
  public static final int abc_edit_text_inset_top_material = 2114388014;
  public static final int abc_floating_window_z = 2114388015;
  public static final int abc_list_item_height_large_material = 2114388016;
  public static final int abc_list_item_height_material = 2114388017;
  public static final int abc_list_item_height_small_material = 2114388018;
  public static final int abc_list_item_padding_horizontal_material = 2114388019;
  public static final int abc_panel_menu_list_width = 2114388020;
  public static final int abc_progress_bar_height_material = 2114388021;
  public static final int abc_search_view_preferred_height = 2114388022;
  public static final int abc_search_view_preferred_width = 2114388023;
  public static final int abc_seekbar_track_background_height_material = 2114388024;
  public static final int abc_seekbar_track_progress_height_material = 2114388025;
  public static final int abc_select_dialog_padding_start_material = 2114388026;
  public static final int abc_star_big = 2114388027;
  public static final int abc_star_medium = 2114388028;
  public static final int abc_star_small = 2114388029;
  public static final int abc_switch_padding = 2114388030;
  /**
   * The abc_text_size_ run holds 18 ids, 2114388031 through 2114388048, closing the abc_ block.
   * abc_text_size_menu_header_material comes before abc_text_size_menu_material because 'h' sorts
   * before 'm'. abc_text_size_title_material comes before abc_text_size_title_material_toolbar
   * because a name that is a prefix of another always sorts first.
   */
  public static final int abc_text_size_body_1_material = 2114388031;
  public static final int abc_text_size_body_2_material = 2114388032;
  public static final int abc_text_size_button_material = 2114388033;
  public static final int abc_text_size_caption_material = 2114388034;
  public static final int abc_text_size_display_1_material = 2114388035;
  public static final int abc_text_size_display_2_material = 2114388036;
  public static final int abc_text_size_display_3_material = 2114388037;
  public static final int abc_text_size_display_4_material = 2114388038;
  public static final int abc_text_size_headline_material = 2114388039;
  public static final int abc_text_size_large_material = 2114388040;
  public static final int abc_text_size_medium_material = 2114388041;
  public static final int abc_text_size_menu_header_material = 2114388042;
  public static final int abc_text_size_menu_material = 2114388043;
  public static final int abc_text_size_small_material = 2114388044;
  public static final int abc_text_size_subhead_material = 2114388045;
  public static final int abc_text_size_subtitle_material_toolbar = 2114388046;
  public static final int abc_text_size_title_material = 2114388047;
  public static final int abc_text_size_title_material_toolbar = 2114388048;
  /**
   * action_bar_size follows every abc_ field because, after the shared 'a', 'b' sorts before 'c'.
   * That gives it 2114388049, one past the last abc_ id. It and the next three single fields hold
   * 2114388049 through 2114388052.
   */
  public static final int action_bar_size = 2114388049;
  public static final int appcompat_dialog_background_inset = 2114388050;
  public static final int big_title_text_size = 2114388051;
  public static final int brightness_icon = 2114388052;
  /**
   * Three cardview_ ids, 2114388053 through 2114388055, at positions 85, 86 and 87, so 2114387968
   * + 85 = 2114388053 for the first.
   */
  public static final int cardview_compat_inset_shadow = 2114388053;
  public static final int cardview_default_elevation = 2114388054;
  public static final int cardview_default_radius = 2114388055;
  /**
   * clock_face_margin_start (2114388056) and the two comment_ fields (2114388057, 2114388058) sit
   * between cardview_ and compat_ purely by spelling. "cl" sorts before "co", and "comment" sorts
   * before "compat" because the fourth letters differ, 'm' before 'p'.
   */
  public static final int clock_face_margin_start = 2114388056;
  public static final int comment_horizontal_padding = 2114388057;
  public static final int comment_vertical_padding = 2114388058;
  /**
   * Seven compat_ ids, 2114388059 through 2114388065, ending with the two
   * notification_large_icon_max_ entries. Within those two, height precedes width by 'h' before
   * 'w'.
   */
  public static final int compat_button_inset_horizontal_material = 2114388059;
  public static final int compat_button_inset_vertical_material = 2114388060;
  public static final int compat_button_padding_horizontal_material = 2114388061;
  public static final int compat_button_padding_vertical_material = 2114388062;
  public static final int compat_control_corner_material = 2114388063;
  public static final int compat_notification_large_icon_max_height = 2114388064;
  public static final int compat_notification_large_icon_max_width = 2114388065;
  /**
   * def_drawer_elevation (2114388066) comes before default_dimension (2114388067) because their
   * fourth characters are '_' (95) and 'a' (97). An underscore sorts before any lowercase letter
   * but after any uppercase letter, and several orderings further down depend on that.
   */
  public static final int def_drawer_elevation = 2114388066;
  public static final int default_dimension = 2114388067;
  /**
   * design_ fields run from here through design_textinput_caption_translate_y: 48 ids, 2114388068
   * through 2114388115. The first 12 after this one, the design_bottom_navigation_ group, hold
   * 2114388069 through 2114388080. Within that group active_item_max_width precedes
   * active_item_min_width by 'a' before 'i'.
   */
  public static final int design_appbar_elevation = 2114388068;
  public static final int design_bottom_navigation_active_item_max_width = 2114388069;
  public static final int design_bottom_navigation_active_item_min_width = 2114388070;
  public static final int design_bottom_navigation_active_text_size = 2114388071;
  public static final int design_bottom_navigation_elevation = 2114388072;
  public static final int design_bottom_navigation_height = 2114388073;
  public static final int design_bottom_navigation_icon_size = 2114388074;
  public static final int design_bottom_navigation_item_max_width = 2114388075;
  public static final int design_bottom_navigation_item_min_width = 2114388076;
  public static final int design_bottom_navigation_label_padding = 2114388077;
  public static final int design_bottom_navigation_margin = 2114388078;
  public static final int design_bottom_navigation_shadow_height = 2114388079;
  public static final int design_bottom_navigation_text_size = 2114388080;
  public static final int design_bottom_sheet_elevation = 2114388081;
  public static final int design_bottom_sheet_modal_elevation = 2114388082;
  public static final int design_bottom_sheet_peek_height_min = 2114388083;
  /**
   * The design_fab_ run holds seven ids, 2114388084 through 2114388090. design_fab_size_mini
   * precedes design_fab_size_normal by 'm' before 'n'. translation_z_hovered_focused precedes
   * translation_z_pressed by 'h' before 'p'.
   */
  public static final int design_fab_border_width = 2114388084;
  public static final int design_fab_elevation = 2114388085;
  public static final int design_fab_image_size = 2114388086;
  public static final int design_fab_size_mini = 2114388087;
  public static final int design_fab_size_normal = 2114388088;
  public static final int design_fab_translation_z_hovered_focused = 2114388089;
  public static final int design_fab_translation_z_pressed = 2114388090;
  public static final int design_navigation_elevation = 2114388091;
  public static final int design_navigation_icon_padding = 2114388092;
  public static final int design_navigation_icon_size = 2114388093;
  public static final int design_navigation_item_horizontal_padding = 2114388094;
  public static final int design_navigation_item_icon_padding = 2114388095;
  public static final int design_navigation_item_vertical_padding = 2114388096;
  public static final int design_navigation_max_width = 2114388097;
  public static final int design_navigation_padding_bottom = 2114388098;
  public static final int design_navigation_separator_vertical_padding = 2114388099;
  /**
   * The design_snackbar_ group holds 11 ids, 2114388100 through 2114388110. padding_vertical
   * (2114388108) comes before padding_vertical_2lines (2114388109) by the prefix rule, and
   * action_inline_max_width comes before action_text_color_alpha by 'i' before 't'.
   */
  public static final int design_snackbar_action_inline_max_width = 2114388100;
  public static final int design_snackbar_action_text_color_alpha = 2114388101;
  public static final int design_snackbar_background_corner_radius = 2114388102;
  public static final int design_snackbar_elevation = 2114388103;
  public static final int design_snackbar_extra_spacing_horizontal = 2114388104;
  public static final int design_snackbar_max_width = 2114388105;
  public static final int design_snackbar_min_width = 2114388106;
  public static final int design_snackbar_padding_horizontal = 2114388107;
  public static final int design_snackbar_padding_vertical = 2114388108;
  public static final int design_snackbar_padding_vertical_2lines = 2114388109;
  public static final int design_snackbar_text_size = 2114388110;
  public static final int design_tab_max_width = 2114388111;
  public static final int design_tab_scrollable_min_width = 2114388112;
  public static final int design_tab_text_size = 2114388113;
  public static final int design_tab_text_size_2line = 2114388114;
  public static final int design_textinput_caption_translate_y = 2114388115;
  /**
   * The disabled_alpha_ pair holds 2114388116 and 2114388117. It is separate from the
   * abc_disabled_alpha_ pair at 2114388007 and 2114388008 even though the names end alike.
   */
  public static final int disabled_alpha_material_dark = 2114388116;
  public static final int disabled_alpha_material_light = 2114388117;
  /**
   * Four discover_ ids, 2114388118 through 2114388121. The two emoji_grid_view_ fields that follow
   * take 2114388122 and 2114388123, column_width before spacing by 'c' before 's'.
   */
  public static final int discover_common_game_item_margin = 2114388118;
  public static final int discover_item_margin = 2114388119;
  public static final int discover_yepop_content_margin_h = 2114388120;
  public static final int discover_yepop_margin_h = 2114388121;
  public static final int emoji_grid_view_column_width = 2114388122;
  public static final int emoji_grid_view_spacing = 2114388123;
  /**
   * exo_ fields run to exo_styled_progress_touch_target_height: 35 ids, 2114388124 through
   * 2114388158. Worked example: exo_icon_size is at position 164, so its id is 2114387968 + 164 =
   * 2114388132.
   */
  public static final int exo_error_message_height = 2114388124;
  public static final int exo_error_message_margin_bottom = 2114388125;
  public static final int exo_error_message_text_padding_horizontal = 2114388126;
  public static final int exo_error_message_text_padding_vertical = 2114388127;
  public static final int exo_error_message_text_size = 2114388128;
  public static final int exo_icon_horizontal_margin = 2114388129;
  public static final int exo_icon_padding = 2114388130;
  public static final int exo_icon_padding_bottom = 2114388131;
  public static final int exo_icon_size = 2114388132;
  public static final int exo_icon_text_size = 2114388133;
  public static final int exo_media_button_height = 2114388134;
  public static final int exo_media_button_width = 2114388135;
  /**
   * exo_setting_width (2114388136) precedes exo_settings_height (2114388137) because "setting_"
   * and "settings" differ at the eighth character, '_' (95) before 's' (115).
   */
  public static final int exo_setting_width = 2114388136;
  public static final int exo_settings_height = 2114388137;
  public static final int exo_settings_icon_size = 2114388138;
  public static final int exo_settings_main_text_size = 2114388139;
  public static final int exo_settings_offset = 2114388140;
  public static final int exo_settings_sub_text_size = 2114388141;
  public static final int exo_settings_text_height = 2114388142;
  public static final int exo_small_icon_height = 2114388143;
  public static final int exo_small_icon_horizontal_margin = 2114388144;
  public static final int exo_small_icon_padding_horizontal = 2114388145;
  public static final int exo_small_icon_padding_vertical = 2114388146;
  public static final int exo_small_icon_width = 2114388147;
  /**
   * The exo_styled_ group holds the last 11 exo_ ids, 2114388148 through 2114388158. In the
   * progress entries, dragged_thumb_size, enabled_thumb_size, layout_height, margin_bottom and
   * touch_target_height follow their first letters d, e, l, m, t.
   */
  public static final int exo_styled_bottom_bar_height = 2114388148;
  public static final int exo_styled_bottom_bar_margin_top = 2114388149;
  public static final int exo_styled_bottom_bar_time_padding = 2114388150;
  public static final int exo_styled_controls_padding = 2114388151;
  public static final int exo_styled_minimal_controls_margin_bottom = 2114388152;
  public static final int exo_styled_progress_bar_height = 2114388153;
  public static final int exo_styled_progress_dragged_thumb_size = 2114388154;
  public static final int exo_styled_progress_enabled_thumb_size = 2114388155;
  public static final int exo_styled_progress_layout_height = 2114388156;
  public static final int exo_styled_progress_margin_bottom = 2114388157;
  public static final int exo_styled_progress_touch_target_height = 2114388158;
  /**
   * Three fastscroll_ ids (2114388159 to 2114388161), then three highlight_alpha_ ids (2114388162
   * to 2114388164), then four hint_ ids (2114388165 to 2114388168). hint_alpha_ precedes
   * hint_pressed_ by 'a' before 'p'.
   */
  public static final int fastscroll_default_thickness = 2114388159;
  public static final int fastscroll_margin = 2114388160;
  public static final int fastscroll_minimum_range = 2114388161;
  public static final int highlight_alpha_material_colored = 2114388162;
  public static final int highlight_alpha_material_dark = 2114388163;
  public static final int highlight_alpha_material_light = 2114388164;
  public static final int hint_alpha_material_dark = 2114388165;
  public static final int hint_alpha_material_light = 2114388166;
  public static final int hint_pressed_alpha_material_dark = 2114388167;
  public static final int hint_pressed_alpha_material_light = 2114388168;
  /**
   * Three home_tab_ ids, 2114388169 to 2114388171, then two ic_back_ ids at 2114388172 and
   * 2114388173, then three item_touch_helper_ ids, 2114388174 to 2114388176. "ic_" precedes "item"
   * because the second letters already differ, 'c' before 't'.
   */
  public static final int home_tab_icon_size = 2114388169;
  public static final int home_tab_space_between = 2114388170;
  public static final int home_tab_text_size = 2114388171;
  public static final int ic_back_padding = 2114388172;
  public static final int ic_back_size = 2114388173;
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2114388174;
  public static final int item_touch_helper_swipe_escape_max_velocity = 2114388175;
  public static final int item_touch_helper_swipe_escape_velocity = 2114388176;
  /**
   * m3_ fields run from here through m3_timepicker_window_elevation: 156 ids, 2114388177 through
   * 2114388332. They follow item_touch_helper_ and precede margin_ because the digit '3' (51)
   * sorts below every letter.
   */
  public static final int m3_alert_dialog_action_bottom_padding = 2114388177;
  public static final int m3_alert_dialog_action_top_padding = 2114388178;
  public static final int m3_alert_dialog_corner_size = 2114388179;
  public static final int m3_alert_dialog_elevation = 2114388180;
  public static final int m3_alert_dialog_icon_margin = 2114388181;
  public static final int m3_alert_dialog_icon_size = 2114388182;
  public static final int m3_alert_dialog_title_bottom_margin = 2114388183;
  public static final int m3_appbar_expanded_title_margin_bottom = 2114388184;
  public static final int m3_appbar_expanded_title_margin_horizontal = 2114388185;
  public static final int m3_appbar_scrim_height_trigger = 2114388186;
  public static final int m3_appbar_scrim_height_trigger_large = 2114388187;
  public static final int m3_appbar_scrim_height_trigger_medium = 2114388188;
  public static final int m3_appbar_size_compact = 2114388189;
  public static final int m3_appbar_size_large = 2114388190;
  public static final int m3_appbar_size_medium = 2114388191;
  public static final int m3_badge_horizontal_offset = 2114388192;
  public static final int m3_badge_radius = 2114388193;
  public static final int m3_badge_vertical_offset = 2114388194;
  public static final int m3_badge_with_text_horizontal_offset = 2114388195;
  public static final int m3_badge_with_text_radius = 2114388196;
  public static final int m3_badge_with_text_vertical_offset = 2114388197;
  public static final int m3_bottom_nav_item_active_indicator_height = 2114388198;
  public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 2114388199;
  public static final int m3_bottom_nav_item_active_indicator_width = 2114388200;
  public static final int m3_bottom_nav_item_padding_bottom = 2114388201;
  public static final int m3_bottom_nav_item_padding_top = 2114388202;
  public static final int m3_bottom_nav_min_height = 2114388203;
  public static final int m3_bottom_sheet_elevation = 2114388204;
  public static final int m3_bottom_sheet_modal_elevation = 2114388205;
  public static final int m3_bottomappbar_fab_cradle_margin = 2114388206;
  public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2114388207;
  public static final int m3_bottomappbar_fab_cradle_vertical_offset = 2114388208;
  /**
   * The m3_btn_ group holds 25 ids, 2114388209 through 2114388233. disabled_elevation precedes
   * elevated_btn_elevation by 'd' before 'e'. elevated_btn_elevation precedes plain elevation
   * because "elevated" and "elevation" first differ at 'd' against 'i'.
   */
  public static final int m3_btn_dialog_btn_min_width = 2114388209;
  public static final int m3_btn_dialog_btn_spacing = 2114388210;
  public static final int m3_btn_disabled_elevation = 2114388211;
  public static final int m3_btn_disabled_translation_z = 2114388212;
  public static final int m3_btn_elevated_btn_elevation = 2114388213;
  public static final int m3_btn_elevation = 2114388214;
  public static final int m3_btn_icon_btn_padding_left = 2114388215;
  public static final int m3_btn_icon_btn_padding_right = 2114388216;
  public static final int m3_btn_icon_only_default_padding = 2114388217;
  public static final int m3_btn_icon_only_default_size = 2114388218;
  public static final int m3_btn_icon_only_icon_padding = 2114388219;
  public static final int m3_btn_icon_only_min_width = 2114388220;
  public static final int m3_btn_inset = 2114388221;
  public static final int m3_btn_max_width = 2114388222;
  public static final int m3_btn_padding_bottom = 2114388223;
  public static final int m3_btn_padding_left = 2114388224;
  public static final int m3_btn_padding_right = 2114388225;
  public static final int m3_btn_padding_top = 2114388226;
  public static final int m3_btn_stroke_size = 2114388227;
  public static final int m3_btn_text_btn_icon_padding_left = 2114388228;
  public static final int m3_btn_text_btn_icon_padding_right = 2114388229;
  public static final int m3_btn_text_btn_padding_left = 2114388230;
  public static final int m3_btn_text_btn_padding_right = 2114388231;
  public static final int m3_btn_translation_z_base = 2114388232;
  public static final int m3_btn_translation_z_hovered = 2114388233;
  /**
   * Seven m3_card_ ids, 2114388234 through 2114388240, then seven m3_chip_ ids, 2114388241 through
   * 2114388247. "card" precedes "chip" by 'a' before 'h'.
   */
  public static final int m3_card_dragged_z = 2114388234;
  public static final int m3_card_elevated_dragged_z = 2114388235;
  public static final int m3_card_elevated_elevation = 2114388236;
  public static final int m3_card_elevated_hovered_z = 2114388237;
  public static final int m3_card_elevation = 2114388238;
  public static final int m3_card_hovered_z = 2114388239;
  public static final int m3_card_stroke_width = 2114388240;
  public static final int m3_chip_checked_hovered_translation_z = 2114388241;
  public static final int m3_chip_corner_size = 2114388242;
  public static final int m3_chip_disabled_translation_z = 2114388243;
  public static final int m3_chip_dragged_translation_z = 2114388244;
  public static final int m3_chip_elevated_elevation = 2114388245;
  public static final int m3_chip_hovered_translation_z = 2114388246;
  public static final int m3_chip_icon_size = 2114388247;
  public static final int m3_datepicker_elevation = 2114388248;
  public static final int m3_divider_heavy_thickness = 2114388249;
  public static final int m3_extended_fab_bottom_padding = 2114388250;
  public static final int m3_extended_fab_end_padding = 2114388251;
  public static final int m3_extended_fab_icon_padding = 2114388252;
  public static final int m3_extended_fab_min_height = 2114388253;
  public static final int m3_extended_fab_start_padding = 2114388254;
  public static final int m3_extended_fab_top_padding = 2114388255;
  public static final int m3_fab_border_width = 2114388256;
  public static final int m3_fab_corner_size = 2114388257;
  public static final int m3_fab_translation_z_hovered_focused = 2114388258;
  public static final int m3_fab_translation_z_pressed = 2114388259;
  public static final int m3_large_fab_max_image_size = 2114388260;
  public static final int m3_large_fab_size = 2114388261;
  public static final int m3_menu_elevation = 2114388262;
  /**
   * The m3_navigation_ group holds 17 ids, 2114388263 through 2114388279. drawer, item, menu and
   * rail entries follow their first letters. The four item_shape_inset_ entries run bottom, end,
   * start, top by spelling, not by side.
   */
  public static final int m3_navigation_drawer_layout_corner_size = 2114388263;
  public static final int m3_navigation_item_horizontal_padding = 2114388264;
  public static final int m3_navigation_item_icon_padding = 2114388265;
  public static final int m3_navigation_item_shape_inset_bottom = 2114388266;
  public static final int m3_navigation_item_shape_inset_end = 2114388267;
  public static final int m3_navigation_item_shape_inset_start = 2114388268;
  public static final int m3_navigation_item_shape_inset_top = 2114388269;
  public static final int m3_navigation_item_vertical_padding = 2114388270;
  public static final int m3_navigation_menu_divider_horizontal_padding = 2114388271;
  public static final int m3_navigation_menu_headline_horizontal_padding = 2114388272;
  public static final int m3_navigation_rail_default_width = 2114388273;
  public static final int m3_navigation_rail_item_active_indicator_height = 2114388274;
  public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 2114388275;
  public static final int m3_navigation_rail_item_active_indicator_width = 2114388276;
  public static final int m3_navigation_rail_item_min_height = 2114388277;
  public static final int m3_navigation_rail_item_padding_bottom = 2114388278;
  public static final int m3_navigation_rail_item_padding_top = 2114388279;
  /**
   * Five m3_ripple_ ids, 2114388280 through 2114388284. selectable_pressed_alpha comes last
   * because 's' follows 'p', not because of any link to pressed_alpha.
   */
  public static final int m3_ripple_default_alpha = 2114388280;
  public static final int m3_ripple_focused_alpha = 2114388281;
  public static final int m3_ripple_hovered_alpha = 2114388282;
  public static final int m3_ripple_pressed_alpha = 2114388283;
  public static final int m3_ripple_selectable_pressed_alpha = 2114388284;
  public static final int m3_slider_thumb_elevation = 2114388285;
  public static final int m3_snackbar_action_text_color_alpha = 2114388286;
  public static final int m3_snackbar_margin = 2114388287;
  /**
   * The m3_sys_ group holds 43 ids, 2114388288 through 2114388330. It splits into 6
   * elevation_level entries, 3 shape, 4 state and 30 typescale entries. The six levels 0 through 5
   * sit at consecutive ids 2114388288 to 2114388293 because digits sort in numeric order when each
   * is a single character.
   */
  public static final int m3_sys_elevation_level0 = 2114388288;
  public static final int m3_sys_elevation_level1 = 2114388289;
  public static final int m3_sys_elevation_level2 = 2114388290;
  public static final int m3_sys_elevation_level3 = 2114388291;
  public static final int m3_sys_elevation_level4 = 2114388292;
  public static final int m3_sys_elevation_level5 = 2114388293;
  public static final int m3_sys_shape_large_corner_size = 2114388294;
  public static final int m3_sys_shape_medium_corner_size = 2114388295;
  public static final int m3_sys_shape_small_corner_size = 2114388296;
  public static final int m3_sys_state_dragged_state_layer_opacity = 2114388297;
  public static final int m3_sys_state_focus_state_layer_opacity = 2114388298;
  public static final int m3_sys_state_hover_state_layer_opacity = 2114388299;
  public static final int m3_sys_state_pressed_state_layer_opacity = 2114388300;
  /**
   * Each typescale name pairs one of five words (body, display, headline, label, title) with one
   * of three sizes, giving 30 fields. letter_spacing sorts before text_size, so the pairs
   * alternate. For example, body_large_letter_spacing is 2114388301 and body_large_text_size is
   * 2114388302.
   */
  public static final int m3_sys_typescale_body_large_letter_spacing = 2114388301;
  public static final int m3_sys_typescale_body_large_text_size = 2114388302;
  public static final int m3_sys_typescale_body_medium_letter_spacing = 2114388303;
  public static final int m3_sys_typescale_body_medium_text_size = 2114388304;
  public static final int m3_sys_typescale_body_small_letter_spacing = 2114388305;
  public static final int m3_sys_typescale_body_small_text_size = 2114388306;
  public static final int m3_sys_typescale_display_large_letter_spacing = 2114388307;
  public static final int m3_sys_typescale_display_large_text_size = 2114388308;
  public static final int m3_sys_typescale_display_medium_letter_spacing = 2114388309;
  public static final int m3_sys_typescale_display_medium_text_size = 2114388310;
  public static final int m3_sys_typescale_display_small_letter_spacing = 2114388311;
  public static final int m3_sys_typescale_display_small_text_size = 2114388312;
  public static final int m3_sys_typescale_headline_large_letter_spacing = 2114388313;
  public static final int m3_sys_typescale_headline_large_text_size = 2114388314;
  public static final int m3_sys_typescale_headline_medium_letter_spacing = 2114388315;
  public static final int m3_sys_typescale_headline_medium_text_size = 2114388316;
  public static final int m3_sys_typescale_headline_small_letter_spacing = 2114388317;
  public static final int m3_sys_typescale_headline_small_text_size = 2114388318;
  public static final int m3_sys_typescale_label_large_letter_spacing = 2114388319;
  public static final int m3_sys_typescale_label_large_text_size = 2114388320;
  public static final int m3_sys_typescale_label_medium_letter_spacing = 2114388321;
  public static final int m3_sys_typescale_label_medium_text_size = 2114388322;
  public static final int m3_sys_typescale_label_small_letter_spacing = 2114388323;
  public static final int m3_sys_typescale_label_small_text_size = 2114388324;
  public static final int m3_sys_typescale_title_large_letter_spacing = 2114388325;
  public static final int m3_sys_typescale_title_large_text_size = 2114388326;
  public static final int m3_sys_typescale_title_medium_letter_spacing = 2114388327;
  public static final int m3_sys_typescale_title_medium_text_size = 2114388328;
  public static final int m3_sys_typescale_title_small_letter_spacing = 2114388329;
  public static final int m3_sys_typescale_title_small_text_size = 2114388330;
  public static final int m3_timepicker_display_stroke_width = 2114388331;
  public static final int m3_timepicker_window_elevation = 2114388332;
  /**
   * Five margin_ ids, 2114388333 through 2114388337, in the order large, normal, small, xlarge,
   * xsmall. Ordering is by spelling, so xlarge lands after small rather than next to large.
   */
  public static final int margin_large = 2114388333;
  public static final int margin_normal = 2114388334;
  public static final int margin_small = 2114388335;
  public static final int margin_xlarge = 2114388336;
  public static final int margin_xsmall = 2114388337;
  /**
   * material_ fields run to material_timepicker_dialog_buttons_margin_top: 37 ids, 2114388338
   * through 2114388374. The next ten, the material_clock_ group, hold 2114388339 through
   * 2114388348.
   */
  public static final int material_bottom_sheet_max_width = 2114388338;
  public static final int material_clock_display_padding = 2114388339;
  public static final int material_clock_face_margin_top = 2114388340;
  public static final int material_clock_hand_center_dot_radius = 2114388341;
  public static final int material_clock_hand_padding = 2114388342;
  public static final int material_clock_hand_stroke_width = 2114388343;
  public static final int material_clock_number_text_size = 2114388344;
  public static final int material_clock_period_toggle_height = 2114388345;
  public static final int material_clock_period_toggle_margin_left = 2114388346;
  public static final int material_clock_period_toggle_width = 2114388347;
  public static final int material_clock_size = 2114388348;
  public static final int material_cursor_inset_bottom = 2114388349;
  public static final int material_cursor_inset_top = 2114388350;
  public static final int material_cursor_width = 2114388351;
  public static final int material_divider_thickness = 2114388352;
  public static final int material_emphasis_disabled = 2114388353;
  public static final int material_emphasis_disabled_background = 2114388354;
  public static final int material_emphasis_high_type = 2114388355;
  public static final int material_emphasis_medium = 2114388356;
  /**
   * The four material_filled_edittext_font_ entries place 1_3 before 2_0 because '1' sorts before
   * '2'. Within each pair padding_bottom precedes padding_top. They hold 2114388357 through
   * 2114388360.
   */
  public static final int material_filled_edittext_font_1_3_padding_bottom = 2114388357;
  public static final int material_filled_edittext_font_1_3_padding_top = 2114388358;
  public static final int material_filled_edittext_font_2_0_padding_bottom = 2114388359;
  public static final int material_filled_edittext_font_2_0_padding_top = 2114388360;
  public static final int material_font_1_3_box_collapsed_padding_top = 2114388361;
  public static final int material_font_2_0_box_collapsed_padding_top = 2114388362;
  public static final int material_helper_text_default_padding_top = 2114388363;
  public static final int material_helper_text_font_1_3_padding_horizontal = 2114388364;
  public static final int material_helper_text_font_1_3_padding_top = 2114388365;
  public static final int material_input_text_to_prefix_suffix_padding = 2114388366;
  public static final int material_text_view_test_line_height = 2114388367;
  public static final int material_text_view_test_line_height_override = 2114388368;
  public static final int material_textinput_default_width = 2114388369;
  public static final int material_textinput_max_width = 2114388370;
  public static final int material_textinput_min_width = 2114388371;
  public static final int material_time_picker_minimum_screen_height = 2114388372;
  public static final int material_time_picker_minimum_screen_width = 2114388373;
  public static final int material_timepicker_dialog_buttons_margin_top = 2114388374;
  /**
   * min_video_ holds two ids, 2114388375 and 2114388376. "mi" falls between "ma" of material_ and
   * "mt" of mtrl_ because 'i' sorts between 'a' and 't'.
   */
  public static final int min_video_control_btn_width = 2114388375;
  public static final int min_video_height = 2114388376;
  /**
   * mtrl_ fields form the largest run, from here through
   * mtrl_transition_shared_axis_slide_distance: 195 ids, 2114388377 through 2114388571.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 2114388377;
  public static final int mtrl_alert_dialog_background_inset_end = 2114388378;
  public static final int mtrl_alert_dialog_background_inset_start = 2114388379;
  public static final int mtrl_alert_dialog_background_inset_top = 2114388380;
  public static final int mtrl_alert_dialog_picker_background_inset = 2114388381;
  public static final int mtrl_badge_horizontal_edge_offset = 2114388382;
  public static final int mtrl_badge_long_text_horizontal_padding = 2114388383;
  public static final int mtrl_badge_radius = 2114388384;
  public static final int mtrl_badge_text_horizontal_edge_offset = 2114388385;
  public static final int mtrl_badge_text_size = 2114388386;
  public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2114388387;
  public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2114388388;
  public static final int mtrl_badge_with_text_radius = 2114388389;
  /**
   * mtrl_bottomappbar_fabOffsetEndMode (2114388390) precedes mtrl_bottomappbar_fab_bottom_margin
   * (2114388391) because 'O' (79) sorts before '_' (95). Mixed-case names therefore land ahead of
   * underscored names that share their stem.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 2114388390;
  public static final int mtrl_bottomappbar_fab_bottom_margin = 2114388391;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 2114388392;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2114388393;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2114388394;
  public static final int mtrl_bottomappbar_height = 2114388395;
  /**
   * The mtrl_btn_ group holds 24 ids, 2114388396 through 2114388419. mtrl_btn_z is last since 'z'
   * follows every other first letter used. icon_btn_padding_left precedes icon_padding by 'b'
   * before 'p'.
   */
  public static final int mtrl_btn_corner_radius = 2114388396;
  public static final int mtrl_btn_dialog_btn_min_width = 2114388397;
  public static final int mtrl_btn_disabled_elevation = 2114388398;
  public static final int mtrl_btn_disabled_z = 2114388399;
  public static final int mtrl_btn_elevation = 2114388400;
  public static final int mtrl_btn_focused_z = 2114388401;
  public static final int mtrl_btn_hovered_z = 2114388402;
  public static final int mtrl_btn_icon_btn_padding_left = 2114388403;
  public static final int mtrl_btn_icon_padding = 2114388404;
  public static final int mtrl_btn_inset = 2114388405;
  public static final int mtrl_btn_letter_spacing = 2114388406;
  public static final int mtrl_btn_max_width = 2114388407;
  public static final int mtrl_btn_padding_bottom = 2114388408;
  public static final int mtrl_btn_padding_left = 2114388409;
  public static final int mtrl_btn_padding_right = 2114388410;
  public static final int mtrl_btn_padding_top = 2114388411;
  public static final int mtrl_btn_pressed_z = 2114388412;
  public static final int mtrl_btn_snackbar_margin_horizontal = 2114388413;
  public static final int mtrl_btn_stroke_size = 2114388414;
  public static final int mtrl_btn_text_btn_icon_padding = 2114388415;
  public static final int mtrl_btn_text_btn_padding_left = 2114388416;
  public static final int mtrl_btn_text_btn_padding_right = 2114388417;
  public static final int mtrl_btn_text_size = 2114388418;
  public static final int mtrl_btn_z = 2114388419;
  /**
   * The mtrl_calendar_ group holds 42 ids, 2114388420 through 2114388461. Stems such as
   * header_height and header_height_fullscreen follow the prefix rule, so each plain entry sits
   * one id below its _fullscreen counterpart.
   */
  public static final int mtrl_calendar_action_confirm_button_min_width = 2114388420;
  public static final int mtrl_calendar_action_height = 2114388421;
  public static final int mtrl_calendar_action_padding = 2114388422;
  public static final int mtrl_calendar_bottom_padding = 2114388423;
  public static final int mtrl_calendar_content_padding = 2114388424;
  public static final int mtrl_calendar_day_corner = 2114388425;
  public static final int mtrl_calendar_day_height = 2114388426;
  public static final int mtrl_calendar_day_horizontal_padding = 2114388427;
  public static final int mtrl_calendar_day_today_stroke = 2114388428;
  public static final int mtrl_calendar_day_vertical_padding = 2114388429;
  public static final int mtrl_calendar_day_width = 2114388430;
  public static final int mtrl_calendar_days_of_week_height = 2114388431;
  public static final int mtrl_calendar_dialog_background_inset = 2114388432;
  public static final int mtrl_calendar_header_content_padding = 2114388433;
  public static final int mtrl_calendar_header_content_padding_fullscreen = 2114388434;
  public static final int mtrl_calendar_header_divider_thickness = 2114388435;
  public static final int mtrl_calendar_header_height = 2114388436;
  public static final int mtrl_calendar_header_height_fullscreen = 2114388437;
  public static final int mtrl_calendar_header_selection_line_height = 2114388438;
  public static final int mtrl_calendar_header_text_padding = 2114388439;
  public static final int mtrl_calendar_header_toggle_margin_bottom = 2114388440;
  public static final int mtrl_calendar_header_toggle_margin_top = 2114388441;
  public static final int mtrl_calendar_landscape_header_width = 2114388442;
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2114388443;
  public static final int mtrl_calendar_month_horizontal_padding = 2114388444;
  public static final int mtrl_calendar_month_vertical_padding = 2114388445;
  public static final int mtrl_calendar_navigation_bottom_padding = 2114388446;
  public static final int mtrl_calendar_navigation_height = 2114388447;
  public static final int mtrl_calendar_navigation_top_padding = 2114388448;
  public static final int mtrl_calendar_pre_l_text_clip_padding = 2114388449;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2114388450;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2114388451;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2114388452;
  public static final int mtrl_calendar_selection_text_baseline_to_top = 2114388453;
  public static final int mtrl_calendar_text_input_padding_top = 2114388454;
  public static final int mtrl_calendar_title_baseline_to_top = 2114388455;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2114388456;
  public static final int mtrl_calendar_year_corner = 2114388457;
  public static final int mtrl_calendar_year_height = 2114388458;
  public static final int mtrl_calendar_year_horizontal_padding = 2114388459;
  public static final int mtrl_calendar_year_vertical_padding = 2114388460;
  public static final int mtrl_calendar_year_width = 2114388461;
  /**
   * Six mtrl_card_ ids, 2114388462 through 2114388467, then two mtrl_chip_ ids, 2114388468 and
   * 2114388469, then three mtrl_exposed_dropdown_menu_popup_ ids after
   * mtrl_edittext_rectangle_top_offset.
   */
  public static final int mtrl_card_checked_icon_margin = 2114388462;
  public static final int mtrl_card_checked_icon_size = 2114388463;
  public static final int mtrl_card_corner_radius = 2114388464;
  public static final int mtrl_card_dragged_z = 2114388465;
  public static final int mtrl_card_elevation = 2114388466;
  public static final int mtrl_card_spacing = 2114388467;
  public static final int mtrl_chip_pressed_translation_z = 2114388468;
  public static final int mtrl_chip_text_size = 2114388469;
  public static final int mtrl_edittext_rectangle_top_offset = 2114388470;
  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2114388471;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2114388472;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2114388473;
  /**
   * The mtrl_extended_fab_ group holds 17 ids, 2114388474 through 2114388490. end_padding precedes
   * end_padding_icon, and start_padding precedes start_padding_icon, by the prefix rule.
   */
  public static final int mtrl_extended_fab_bottom_padding = 2114388474;
  public static final int mtrl_extended_fab_corner_radius = 2114388475;
  public static final int mtrl_extended_fab_disabled_elevation = 2114388476;
  public static final int mtrl_extended_fab_disabled_translation_z = 2114388477;
  public static final int mtrl_extended_fab_elevation = 2114388478;
  public static final int mtrl_extended_fab_end_padding = 2114388479;
  public static final int mtrl_extended_fab_end_padding_icon = 2114388480;
  public static final int mtrl_extended_fab_icon_size = 2114388481;
  public static final int mtrl_extended_fab_icon_text_spacing = 2114388482;
  public static final int mtrl_extended_fab_min_height = 2114388483;
  public static final int mtrl_extended_fab_min_width = 2114388484;
  public static final int mtrl_extended_fab_start_padding = 2114388485;
  public static final int mtrl_extended_fab_start_padding_icon = 2114388486;
  public static final int mtrl_extended_fab_top_padding = 2114388487;
  public static final int mtrl_extended_fab_translation_z_base = 2114388488;
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 2114388489;
  public static final int mtrl_extended_fab_translation_z_pressed = 2114388490;
  public static final int mtrl_fab_elevation = 2114388491;
  public static final int mtrl_fab_min_touch_target = 2114388492;
  public static final int mtrl_fab_translation_z_hovered_focused = 2114388493;
  public static final int mtrl_fab_translation_z_pressed = 2114388494;
  /**
   * Four mtrl_high_ripple_ ids, 2114388495 to 2114388498, and four mtrl_low_ripple_ ids,
   * 2114388500 to 2114388503, are split by mtrl_large_touch_target at 2114388499. The order is
   * "high", "large", "low", by 'h', then 'a' before 'o'.
   */
  public static final int mtrl_high_ripple_default_alpha = 2114388495;
  public static final int mtrl_high_ripple_focused_alpha = 2114388496;
  public static final int mtrl_high_ripple_hovered_alpha = 2114388497;
  public static final int mtrl_high_ripple_pressed_alpha = 2114388498;
  public static final int mtrl_large_touch_target = 2114388499;
  public static final int mtrl_low_ripple_default_alpha = 2114388500;
  public static final int mtrl_low_ripple_focused_alpha = 2114388501;
  public static final int mtrl_low_ripple_hovered_alpha = 2114388502;
  public static final int mtrl_low_ripple_pressed_alpha = 2114388503;
  public static final int mtrl_min_touch_target_size = 2114388504;
  /**
   * The mtrl_navigation_ group holds 17 ids, 2114388505 through 2114388521: two bar_ entries, one
   * elevation, five item_ entries and nine rail_ entries.
   */
  public static final int mtrl_navigation_bar_item_default_icon_size = 2114388505;
  public static final int mtrl_navigation_bar_item_default_margin = 2114388506;
  public static final int mtrl_navigation_elevation = 2114388507;
  public static final int mtrl_navigation_item_horizontal_padding = 2114388508;
  public static final int mtrl_navigation_item_icon_padding = 2114388509;
  public static final int mtrl_navigation_item_icon_size = 2114388510;
  public static final int mtrl_navigation_item_shape_horizontal_margin = 2114388511;
  public static final int mtrl_navigation_item_shape_vertical_margin = 2114388512;
  public static final int mtrl_navigation_rail_active_text_size = 2114388513;
  public static final int mtrl_navigation_rail_compact_width = 2114388514;
  public static final int mtrl_navigation_rail_default_width = 2114388515;
  public static final int mtrl_navigation_rail_elevation = 2114388516;
  public static final int mtrl_navigation_rail_icon_margin = 2114388517;
  public static final int mtrl_navigation_rail_icon_size = 2114388518;
  public static final int mtrl_navigation_rail_margin = 2114388519;
  public static final int mtrl_navigation_rail_text_bottom_margin = 2114388520;
  public static final int mtrl_navigation_rail_text_size = 2114388521;
  /**
   * The mtrl_progress_ group holds 14 ids, 2114388522 through 2114388535. circular_inset precedes
   * circular_inset_extra_small by the prefix rule, and extra_small, medium, small follow their
   * first letters.
   */
  public static final int mtrl_progress_circular_inset = 2114388522;
  public static final int mtrl_progress_circular_inset_extra_small = 2114388523;
  public static final int mtrl_progress_circular_inset_medium = 2114388524;
  public static final int mtrl_progress_circular_inset_small = 2114388525;
  public static final int mtrl_progress_circular_radius = 2114388526;
  public static final int mtrl_progress_circular_size = 2114388527;
  public static final int mtrl_progress_circular_size_extra_small = 2114388528;
  public static final int mtrl_progress_circular_size_medium = 2114388529;
  public static final int mtrl_progress_circular_size_small = 2114388530;
  public static final int mtrl_progress_circular_track_thickness_extra_small = 2114388531;
  public static final int mtrl_progress_circular_track_thickness_medium = 2114388532;
  public static final int mtrl_progress_circular_track_thickness_small = 2114388533;
  public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2114388534;
  public static final int mtrl_progress_track_thickness = 2114388535;
  public static final int mtrl_shape_corner_size_large_component = 2114388536;
  public static final int mtrl_shape_corner_size_medium_component = 2114388537;
  public static final int mtrl_shape_corner_size_small_component = 2114388538;
  /**
   * The mtrl_slider_ group holds ten ids, 2114388539 through 2114388548. track_height,
   * track_side_padding and track_top run by 'h', 's', 't', and widget_height closes the group.
   */
  public static final int mtrl_slider_halo_radius = 2114388539;
  public static final int mtrl_slider_label_padding = 2114388540;
  public static final int mtrl_slider_label_radius = 2114388541;
  public static final int mtrl_slider_label_square_side = 2114388542;
  public static final int mtrl_slider_thumb_elevation = 2114388543;
  public static final int mtrl_slider_thumb_radius = 2114388544;
  public static final int mtrl_slider_track_height = 2114388545;
  public static final int mtrl_slider_track_side_padding = 2114388546;
  public static final int mtrl_slider_track_top = 2114388547;
  public static final int mtrl_slider_widget_height = 2114388548;
  /**
   * Six mtrl_snackbar_ ids (2114388549 to 2114388554), one switch id (2114388555), nine textinput_
   * ids (2114388556 to 2114388564), one toolbar id (2114388565), then five tooltip_ ids.
   */
  public static final int mtrl_snackbar_action_text_color_alpha = 2114388549;
  public static final int mtrl_snackbar_background_corner_radius = 2114388550;
  public static final int mtrl_snackbar_background_overlay_color_alpha = 2114388551;
  public static final int mtrl_snackbar_margin = 2114388552;
  public static final int mtrl_snackbar_message_margin_horizontal = 2114388553;
  public static final int mtrl_snackbar_padding_horizontal = 2114388554;
  public static final int mtrl_switch_thumb_elevation = 2114388555;
  public static final int mtrl_textinput_box_corner_radius_medium = 2114388556;
  public static final int mtrl_textinput_box_corner_radius_small = 2114388557;
  public static final int mtrl_textinput_box_label_cutout_padding = 2114388558;
  public static final int mtrl_textinput_box_stroke_width_default = 2114388559;
  public static final int mtrl_textinput_box_stroke_width_focused = 2114388560;
  public static final int mtrl_textinput_counter_margin_start = 2114388561;
  public static final int mtrl_textinput_end_icon_margin_start = 2114388562;
  public static final int mtrl_textinput_outline_box_expanded_padding = 2114388563;
  public static final int mtrl_textinput_start_icon_margin_end = 2114388564;
  public static final int mtrl_toolbar_default_height = 2114388565;
  /**
   * The five mtrl_tooltip_ names are camelCase, and they order by arrowSize, cornerSize,
   * minHeight, minWidth, padding. minHeight precedes minWidth by 'H' (72) before 'W' (87). They
   * hold 2114388566 through 2114388570.
   */
  public static final int mtrl_tooltip_arrowSize = 2114388566;
  public static final int mtrl_tooltip_cornerSize = 2114388567;
  public static final int mtrl_tooltip_minHeight = 2114388568;
  public static final int mtrl_tooltip_minWidth = 2114388569;
  public static final int mtrl_tooltip_padding = 2114388570;
  public static final int mtrl_transition_shared_axis_slide_distance = 2114388571;
  /**
   * The notification_ group holds 15 ids, 2114388572 through 2114388586. top_pad (2114388585)
   * precedes top_pad_large_text (2114388586) by the prefix rule.
   */
  public static final int notification_action_icon_size = 2114388572;
  public static final int notification_action_text_size = 2114388573;
  public static final int notification_big_circle_margin = 2114388574;
  public static final int notification_content_margin_start = 2114388575;
  public static final int notification_large_icon_height = 2114388576;
  public static final int notification_large_icon_width = 2114388577;
  public static final int notification_main_column_padding_top = 2114388578;
  public static final int notification_media_narrow_margin = 2114388579;
  public static final int notification_right_icon_size = 2114388580;
  public static final int notification_right_side_padding_top = 2114388581;
  public static final int notification_small_icon_background_padding = 2114388582;
  public static final int notification_small_icon_size_as_large = 2114388583;
  public static final int notification_subtext_size = 2114388584;
  public static final int notification_top_pad = 2114388585;
  public static final int notification_top_pad_large_text = 2114388586;
  /**
   * portrait_video_height takes 2114388587. Five preference_ ids follow (2114388588 to
   * 2114388592), then two preferences_ ids (2114388593, 2114388594), because "preference_" and
   * "preferences" differ at '_' against 's'.
   */
  public static final int portrait_video_height = 2114388587;
  public static final int preference_dropdown_padding_start = 2114388588;
  public static final int preference_icon_minWidth = 2114388589;
  public static final int preference_seekbar_padding_horizontal = 2114388590;
  public static final int preference_seekbar_padding_vertical = 2114388591;
  public static final int preference_seekbar_value_minWidth = 2114388592;
  public static final int preferences_detail_width = 2114388593;
  public static final int preferences_header_width = 2114388594;
  /**
   * Eleven profile_ ids, 2114388595 through 2114388605. The profile_item_text_ pair follows
   * profile_item_padding by 't' after 'p'.
   */
  public static final int profile_arrow_height = 2114388595;
  public static final int profile_arrow_width = 2114388596;
  public static final int profile_block_margin = 2114388597;
  public static final int profile_block_radius = 2114388598;
  public static final int profile_item_height = 2114388599;
  public static final int profile_item_image_size = 2114388600;
  public static final int profile_item_margin = 2114388601;
  public static final int profile_item_padding = 2114388602;
  public static final int profile_item_text_margin = 2114388603;
  public static final int profile_item_text_size = 2114388604;
  public static final int profile_split_margin = 2114388605;
  /**
   * recmd_list_item_margin takes 2114388606 and seek_bar_image takes 2114388607. Six setting_ ids
   * follow, 2114388608 through 2114388613.
   */
  public static final int recmd_list_item_margin = 2114388606;
  public static final int seek_bar_image = 2114388607;
  public static final int setting_item_desc_text_size = 2114388608;
  public static final int setting_item_margin = 2114388609;
  public static final int setting_item_padding_h = 2114388610;
  public static final int setting_item_padding_v = 2114388611;
  public static final int setting_item_title_text_size = 2114388612;
  public static final int setting_split_margin = 2114388613;
  /**
   * The three sheetsTextSize names are camelCase and hold 2114388614 through 2114388616. They come
   * after setting_ because "sh" sorts after "se", and before sliding_ because 'h' sorts before
   * 'l'.
   */
  public static final int sheetsTextSizeBody = 2114388614;
  public static final int sheetsTextSizeSubheading = 2114388615;
  public static final int sheetsTextSizeTitle = 2114388616;
  /**
   * sliding_pane_detail_pane_width takes 2114388617, the two small_ ids take 2114388618 and
   * 2114388619, and split_height takes 2114388620. "sm" precedes "sp" by 'm' before 'p'.
   */
  public static final int sliding_pane_detail_pane_width = 2114388617;
  public static final int small_desc_text_size = 2114388618;
  public static final int small_title_text_size = 2114388619;
  public static final int split_height = 2114388620;
  /**
   * Thirteen test_ ids, 2114388621 through 2114388633. test_dimen, test_mtrl_ and
   * test_navigation_bar_ follow by 'd', 'm', 'n'. The last eleven form the test_navigation_bar_
   * group.
   */
  public static final int test_dimen = 2114388621;
  public static final int test_mtrl_calendar_day_cornerSize = 2114388622;
  public static final int test_navigation_bar_active_item_max_width = 2114388623;
  public static final int test_navigation_bar_active_item_min_width = 2114388624;
  public static final int test_navigation_bar_active_text_size = 2114388625;
  public static final int test_navigation_bar_elevation = 2114388626;
  public static final int test_navigation_bar_height = 2114388627;
  public static final int test_navigation_bar_icon_size = 2114388628;
  public static final int test_navigation_bar_item_max_width = 2114388629;
  public static final int test_navigation_bar_item_min_width = 2114388630;
  public static final int test_navigation_bar_label_padding = 2114388631;
  public static final int test_navigation_bar_shadow_height = 2114388632;
  public static final int test_navigation_bar_text_size = 2114388633;
  /**
   * Two title_ ids, 2114388634 and 2114388635, then five todisc_category_ ids, 2114388636 through
   * 2114388640. "title" precedes "todisc" by 'i' before 'o', and "todisc" precedes "tooltip" by
   * 'd' before 'o'.
   */
  public static final int title_bar_height = 2114388634;
  public static final int title_text_size = 2114388635;
  public static final int todisc_category_height = 2114388636;
  public static final int todisc_category_margin_end = 2114388637;
  public static final int todisc_category_margin_top = 2114388638;
  public static final int todisc_category_padding_h = 2114388639;
  public static final int todisc_category_text_size = 2114388640;
  /**
   * Eight tooltip_ ids, 2114388641 through 2114388648. They are distinct from the five
   * mtrl_tooltip_ ids at 2114388566 to 2114388570, and y_offset_non_touch precedes y_offset_touch
   * by 'n' before 't'.
   */
  public static final int tooltip_corner_radius = 2114388641;
  public static final int tooltip_horizontal_padding = 2114388642;
  public static final int tooltip_margin = 2114388643;
  public static final int tooltip_precise_anchor_extra_offset = 2114388644;
  public static final int tooltip_precise_anchor_threshold = 2114388645;
  public static final int tooltip_vertical_padding = 2114388646;
  public static final int tooltip_y_offset_non_touch = 2114388647;
  public static final int tooltip_y_offset_touch = 2114388648;
  /**
   * Twenty-two ucrop_ ids, 2114388649 through 2114388670. Worked example: ucrop_progress_size is
   * at position 696, so its id is 2114387968 + 696 = 2114388664.
   */
  public static final int ucrop_default_crop_frame_stoke_width = 2114388649;
  public static final int ucrop_default_crop_grid_stoke_width = 2114388650;
  public static final int ucrop_default_crop_logo_size = 2114388651;
  public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2114388652;
  public static final int ucrop_default_crop_rect_corner_touch_threshold = 2114388653;
  public static final int ucrop_default_crop_rect_min_size = 2114388654;
  public static final int ucrop_height_crop_aspect_ratio_text = 2114388655;
  public static final int ucrop_height_divider_shadow = 2114388656;
  public static final int ucrop_height_horizontal_wheel_progress_line = 2114388657;
  public static final int ucrop_height_wrapper_controls = 2114388658;
  public static final int ucrop_height_wrapper_states = 2114388659;
  public static final int ucrop_margin_horizontal_wheel_progress_line = 2114388660;
  public static final int ucrop_margin_top_controls_text = 2114388661;
  public static final int ucrop_margin_top_widget_text = 2114388662;
  public static final int ucrop_padding_crop_frame = 2114388663;
  public static final int ucrop_progress_size = 2114388664;
  public static final int ucrop_size_dot_scale_text_view = 2114388665;
  public static final int ucrop_size_wrapper_rotate_button = 2114388666;
  public static final int ucrop_text_size_controls_text = 2114388667;
  public static final int ucrop_text_size_widget_text = 2114388668;
  public static final int ucrop_width_horizontal_wheel_progress_line = 2114388669;
  public static final int ucrop_width_middle_wheel_progress_line = 2114388670;
  /**
   * Four video_ ids close the listing, 2114388671 through 2114388674. fullscreen_margin precedes
   * plain margin by 'f' before 'm'.
   */
  public static final int video_fullscreen_margin = 2114388671;
  public static final int video_margin = 2114388672;
  public static final int video_progress_dialog_margin_top = 2114388673;
  /**
   * This is the highest id, 2114388674. Integer.MAX_VALUE is 2147483647, so 33094973 more
   * consecutive ids would still fit. An int literal beyond that limit does not compile, and the
   * run cannot wrap to negative values.
   */
  public static final int video_volume_dialog_margin_left = 2114388674;
}
