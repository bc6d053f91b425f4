/*
 * Holds a fixed table of named int constants and nothing else: no method reads, computes or
 * changes them, and no other state exists. Because every field is static final with a literal
 * value, Java treats each one as a compile-time constant and copies the number into any class that
 * uses it. Changing a value here therefore reaches already compiled callers only after they are
 * rebuilt too. All 44 values rise strictly from top to bottom, so each is distinct and can serve
 * as a case label in a switch.
 */
package com.vanniktech.emoji.googlecompat;

/**
 * Being final with only a private constructor, the class can be neither extended nor instantiated
 * from outside, so callers reach the fields only through the class name.
 */
public final class R$layout {
  /**
   * From here down to abc_tooltip the values run without a gap, 2114781184 up to 2114781211, each
   * one greater by one than the field above.
   */
  public static final int abc_action_bar_title_item = 2114781184;

  public static final int abc_action_bar_up_container = 2114781185;

  public static final int abc_action_menu_item_layout = 2114781186;

  public static final int abc_action_menu_layout = 2114781187;

  public static final int abc_action_mode_bar = 2114781188;

  public static final int abc_action_mode_close_item_material = 2114781189;

  public static final int abc_activity_chooser_view = 2114781190;

  public static final int abc_activity_chooser_view_list_item = 2114781191;

  public static final int abc_alert_dialog_button_bar_material = 2114781192;

  public static final int abc_alert_dialog_material = 2114781193;

  public static final int abc_alert_dialog_title_material = 2114781194;

  public static final int abc_cascading_menu_item_layout = 2114781195;

  public static final int abc_dialog_title_material = 2114781196;

  public static final int abc_expanded_menu_layout = 2114781197;

  public static final int abc_list_menu_item_checkbox = 2114781198;

  public static final int abc_list_menu_item_icon = 2114781199;

  public static final int abc_list_menu_item_layout = 2114781200;

  public static final int abc_list_menu_item_radio = 2114781201;

  public static final int abc_popup_menu_header_item_layout = 2114781202;

  public static final int abc_popup_menu_item_layout = 2114781203;

  public static final int abc_screen_content_include = 2114781204;

  public static final int abc_screen_simple = 2114781205;

  public static final int abc_screen_simple_overlay_action_mode = 2114781206;

  public static final int abc_screen_toolbar = 2114781207;

  public static final int abc_search_dropdown_item_icons_2line = 2114781208;

  public static final int abc_search_view = 2114781209;

  public static final int abc_select_dialog_material = 2114781210;

  public static final int abc_tooltip = 2114781211;

  /**
   * The sequence jumps here from 2114781211 to 2114781227, and later jumps recur, so no code may
   * derive one constant from its neighbour by adding one.
   */
  public static final int custom_dialog = 2114781227;

  public static final int emoji_adapter_item = 2114781253;

  public static final int emoji_popup_window_skin = 2114781254;

  public static final int emoji_view = 2114781255;

  public static final int emoji_view_category = 2114781256;

  public static final int input_method_extract_view = 2114781289;

  public static final int notification_action = 2114781378;

  public static final int notification_action_tombstone = 2114781379;

  public static final int notification_template_custom_big = 2114781386;

  public static final int notification_template_icon_group = 2114781387;

  public static final int notification_template_part_chronometer = 2114781391;

  public static final int notification_template_part_time = 2114781392;

  public static final int select_dialog_item_material = 2114781441;

  public static final int select_dialog_multichoice_material = 2114781442;

  public static final int select_dialog_singlechoice_material = 2114781443;

  public static final int support_simple_spinner_dropdown_item = 2114781470;

  /**
   * This is the only constructor, and nothing in the class calls it, so no instance ever exists.
   */
  private R$layout() {
  }
}
