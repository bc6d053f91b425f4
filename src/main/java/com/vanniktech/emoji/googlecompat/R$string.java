/*
 * Holds a second fixed table of named int constants, built the same way as the layout table beside
 * it but with its own values. All 50 fields are static final literals, so each is a compile-time
 * constant that Java inlines into callers; editing one requires rebuilding every class that refers
 * to it. No method uses the values here, and the class keeps no state apart from them. The numbers
 * rise strictly through the file, so every value is distinct. The lowest, 2115174400, is above the
 * highest layout value, 2114781470, so no string constant here equals any layout constant.
 */
package com.vanniktech.emoji.googlecompat;

/**
 * Final plus a private constructor leaves only static access, so nothing can subclass the class or
 * create an instance of it.
 */
public final class R$string {
  /**
   * The first run, ending at abc_toolbar_collapse_description, is dense: 2115174400 through
   * 2115174426, one apart each.
   */
  public static final int abc_action_bar_home_description = 2115174400;

  public static final int abc_action_bar_up_description = 2115174401;

  public static final int abc_action_menu_overflow_description = 2115174402;

  public static final int abc_action_mode_done = 2115174403;

  public static final int abc_activity_chooser_view_see_all = 2115174404;

  public static final int abc_activitychooserview_choose_application = 2115174405;

  public static final int abc_capital_off = 2115174406;

  public static final int abc_capital_on = 2115174407;

  public static final int abc_menu_alt_shortcut_label = 2115174408;

  public static final int abc_menu_ctrl_shortcut_label = 2115174409;

  public static final int abc_menu_delete_shortcut_label = 2115174410;

  public static final int abc_menu_enter_shortcut_label = 2115174411;

  public static final int abc_menu_function_shortcut_label = 2115174412;

  public static final int abc_menu_meta_shortcut_label = 2115174413;

  public static final int abc_menu_shift_shortcut_label = 2115174414;

  public static final int abc_menu_space_shortcut_label = 2115174415;

  public static final int abc_menu_sym_shortcut_label = 2115174416;

  public static final int abc_prepend_shortcut_label = 2115174417;

  public static final int abc_search_hint = 2115174418;

  public static final int abc_searchview_description_clear = 2115174419;

  public static final int abc_searchview_description_query = 2115174420;

  public static final int abc_searchview_description_search = 2115174421;

  public static final int abc_searchview_description_submit = 2115174422;

  public static final int abc_searchview_description_voice = 2115174423;

  public static final int abc_shareactionprovider_share_with = 2115174424;

  public static final int abc_shareactionprovider_share_with_application = 2115174425;

  public static final int abc_toolbar_collapse_description = 2115174426;

  /**
   * Here the values skip from 2115174426 to 2115174477, so positions in the sequence cannot be
   * computed from the fields around them.
   */
  public static final int define_emoji = 2115174477;

  /**
   * These ten fields, through the travel and places entry, take the consecutive values 2115174506
   * to 2115174515.
   */
  public static final int emoji_backspace = 2115174506;

  public static final int emoji_category_recent = 2115174507;

  public static final int emoji_googlecompat_category_activities = 2115174508;

  public static final int emoji_googlecompat_category_animalsandnature = 2115174509;

  public static final int emoji_googlecompat_category_flags = 2115174510;

  public static final int emoji_googlecompat_category_foodanddrink = 2115174511;

  public static final int emoji_googlecompat_category_objects = 2115174512;

  public static final int emoji_googlecompat_category_smileysandpeople = 2115174513;

  public static final int emoji_googlecompat_category_symbols = 2115174514;

  public static final int emoji_googlecompat_category_travelandplaces = 2115174515;

  /**
   * The ten library_emoji fields form another unbroken run, 2115174651 to 2115174660.
   */
  public static final int library_emoji_author = 2115174651;

  public static final int library_emoji_isOpenSource = 2115174652;

  public static final int library_emoji_libraryDescription = 2115174653;

  public static final int library_emoji_libraryName = 2115174654;

  public static final int library_emoji_libraryVersion = 2115174655;

  public static final int library_emoji_libraryWebsite = 2115174656;

  public static final int library_emoji_licenseId = 2115174657;

  public static final int library_emoji_owner = 2115174658;

  public static final int library_emoji_repositoryLink = 2115174659;

  public static final int library_emoji_year = 2115174660;

  /**
   * The last two values stand apart from the rest and from each other, 2115174943 then 2115175000,
   * keeping the order strictly ascending.
   */
  public static final int search_menu_title = 2115174943;

  public static final int status_bar_notification_info_overflow = 2115175000;

  /**
   * No code calls this sole constructor, so instances are never made and only the static fields
   * are used.
   */
  private R$string() {
  }
}
