/*
 * Assigns seven mipmap IDs, 0x7e0f0000 through 0x7e0f0006, one per field in declaration order.
 * They are static constants of a class that cannot be instantiated from outside.
 */
package com.selrevik.video;

public final class R$mipmap {
  public static final int ic_launcher = 0x7e0f0000;

  public static final int ic_launcher_duonao = 0x7e0f0001;

  public static final int ic_launcher_if = 0x7e0f0002;

  public static final int ic_launcher_nangua = 0x7e0f0003;

  public static final int ic_launcher_tiantang = 0x7e0f0004;

  public static final int ic_launcher_yifan = 0x7e0f0005;

  public static final int ic_launcher_youyutv = 0x7e0f0006;

  private R$mipmap() {}
}
