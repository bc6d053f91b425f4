/*
 * Holds four menu IDs, 0x7e0e0000 through 0x7e0e0003, as constants of a final class with a private
 * constructor.
 */
package com.selrevik.video;

public final class R$menu {
  public static final int bottom_nav_menu = 0x7e0e0000;

  public static final int example_menu = 0x7e0e0001;

  public static final int example_menu2 = 0x7e0e0002;

  public static final int ucrop_menu_activity = 0x7e0e0003;

  private R$menu() {}
}
