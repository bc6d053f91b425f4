/*
 * Holds a single raw ID, 0x7e120000, as a static constant.
 */
package com.selrevik.video;

public final class R$raw {
  public static final int ps_click_music = 0x7e120000;

  private R$raw() {}
}
