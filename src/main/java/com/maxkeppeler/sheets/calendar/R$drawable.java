/*
 * Maps drawable names to fixed int ids, one public static final int per name, so other code can
 * refer to a drawable by a numeric constant instead of a string. The class holds no state and has
 * no behaviour, so no calls need to happen in any order. Every value lies between 0x7e080000 and
 * 0x7e08ffff. Reading down the file, the values rise strictly, in the same order as the
 * alphabetical order of the field names, so no two fields share an id.
 */
package com.maxkeppeler.sheets.calendar;

/**
 * Because the class is final and has only a private constructor, it acts purely as a namespace:
 * callers write R$drawable.someName and never create or extend an object of this type.
 */
public final class R$drawable {
  /**
   * Each field is a constant variable in Java terms, because it is static, final, of primitive
   * type and set from a constant expression. Classes compiled against it copy the number into
   * their own code, so a changed value here reaches those callers only after they are compiled
   * again. The same rule lets these fields serve as case labels in a switch.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7e08000c;

  public static final int abc_action_bar_item_background_material = 0x7e08000d;

  public static final int abc_btn_borderless_material = 0x7e08000e;

  public static final int abc_btn_check_material = 0x7e08000f;

  public static final int abc_btn_check_material_anim = 0x7e080010;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7e080011;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7e080012;

  public static final int abc_btn_colored_material = 0x7e080013;

  public static final int abc_btn_default_mtrl_shape = 0x7e080014;

  public static final int abc_btn_radio_material = 0x7e080015;

  public static final int abc_btn_radio_material_anim = 0x7e080016;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7e080017;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7e080018;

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

  public static final int abc_list_divider_mtrl_alpha = 0x7e080031;

  public static final int abc_list_focused_holo = 0x7e080032;

  public static final int abc_list_longpressed_holo = 0x7e080033;

  public static final int abc_list_pressed_holo_dark = 0x7e080034;

  public static final int abc_list_pressed_holo_light = 0x7e080035;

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

  public static final int abc_vector_test = 0x7e08005a;

  /**
   * The values skip here. abc_vector_test is 0x7e08005a and this field is 0x7e08005d, a step of 3.
   * Code must therefore never work out one id from its neighbour by adding or subtracting 1. It
   * should always name the field.
   */
  public static final int avd_hide_password = 0x7e08005d;

  public static final int avd_show_password = 0x7e08005e;

  /**
   * Another wide step: 0x7e08007f minus 0x7e08005e is 0x21, or 33. Value order still follows
   * alphabetical name order. A name added between two existing ones keeps that pattern only if its
   * value also falls between theirs.
   */
  public static final int bs_avd_chevron_down_to_up = 0x7e08007f;

  public static final int bs_avd_chevron_up_to_down = 0x7e080080;

  public static final int bs_chevron_selector = 0x7e080081;

  public static final int bs_ic_chevron_down = 0x7e080082;

  public static final int bs_ic_chevron_up = 0x7e080083;

  public static final int bs_ripple_spinner_item_selector = 0x7e080084;

  public static final int bs_shape_spinner_selector_selected = 0x7e080085;

  public static final int bs_spinner = 0x7e080086;

  public static final int btn_checkbox_checked_mtrl = 0x7e080087;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7e080088;

  public static final int btn_checkbox_unchecked_mtrl = 0x7e080089;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7e08008a;

  public static final int btn_radio_off_mtrl = 0x7e08008b;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7e08008c;

  public static final int btn_radio_on_mtrl = 0x7e08008d;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7e08008e;

  /**
   * The step from btn_radio_on_to_off_mtrl_animation (0x7e08008e) to this field (0x7e08009c) is
   * 0x0e, or 14. This again shows that the distance between neighbouring ids carries no meaning
   * code can rely on.
   */
  public static final int design_fab_background = 0x7e08009c;

  public static final int design_ic_visibility = 0x7e08009d;

  public static final int design_ic_visibility_off = 0x7e08009e;

  public static final int design_password_eye = 0x7e08009f;

  public static final int design_snackbar_background = 0x7e0800a0;

  /**
   * The jump from design_snackbar_background (0x7e0800a0) to this field (0x7e080117) is 0x77, or
   * 119. It is the widest step between any two neighbouring fields in the class.
   */
  public static final int ic_arrow_down_24dp = 0x7e080117;

  public static final int ic_clock_black_24dp = 0x7e08011d;

  public static final int ic_keyboard_black_24dp = 0x7e080140;

  /**
   * These three ic_m3_chip fields take back-to-back values 0x7e080148 to 0x7e08014a. The next
   * field, ic_mtrl_checked_circle, resumes at 0x7e08014e, a step of 4.
   */
  public static final int ic_m3_chip_check = 0x7e080148;

  public static final int ic_m3_chip_checked_circle = 0x7e080149;

  public static final int ic_m3_chip_close = 0x7e08014a;

  public static final int ic_mtrl_checked_circle = 0x7e08014e;

  public static final int ic_mtrl_chip_checked_black = 0x7e08014f;

  public static final int ic_mtrl_chip_checked_circle = 0x7e080150;

  public static final int ic_mtrl_chip_close_circle = 0x7e080151;

  /**
   * From here through notify_panel_notification_icon_bg, the values run without a break from
   * 0x7e080194 to 0x7e0801bc. That is 0x29, or 41 ids, and the stretch has exactly 41 fields.
   * Contiguity holds only inside runs like this one, not across the whole class.
   */
  public static final int m3_appbar_background = 0x7e080194;

  public static final int m3_popupmenu_background_overlay = 0x7e080195;

  public static final int m3_radiobutton_ripple = 0x7e080196;

  public static final int m3_selection_control_ripple = 0x7e080197;

  public static final int m3_tabs_background = 0x7e080198;

  public static final int m3_tabs_line_indicator = 0x7e080199;

  public static final int m3_tabs_rounded_line_indicator = 0x7e08019a;

  public static final int m3_tabs_transparent_background = 0x7e08019b;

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
   * After the unbroken run ends at 0x7e0801bc, this field sits at 0x7e0801c2, a step of 6.
   */
  public static final int preference_list_divider_material = 0x7e0801c2;

  /**
   * The fields from sheets_circle_grid_transparent through sheets_shape_option_selector_pressed
   * run from 0x7e080229 to 0x7e080239 without a gap. That is 17 values for 17 names, in
   * alphabetical order of their suffixes.
   */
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
   * test_custom_background at 0x7e08023f comes 6 after sheets_shape_option_selector_pressed at
   * 0x7e080239. test_level_drawable then follows it directly at 0x7e080240.
   */
  public static final int test_custom_background = 0x7e08023f;

  public static final int test_level_drawable = 0x7e080240;

  /**
   * tooltip_frame_dark and tooltip_frame_light hold 0x7e080246 and 0x7e080247, the two highest
   * values in the class. They come 6 after test_level_drawable and stay in alphabetical order,
   * dark before light.
   */
  public static final int tooltip_frame_dark = 0x7e080246;

  public static final int tooltip_frame_light = 0x7e080247;

  /**
   * This is the only constructor, it is private, and nothing in the class calls it, so outside
   * code cannot create an instance with new. Every use of the class goes through its static
   * fields.
   */
  private R$drawable() {}
}
