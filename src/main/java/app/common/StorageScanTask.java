/*
 * A shared Runnable instance whose each run calls AppConfig.INSTANCE.rotateSearchHint().
 */
package app.common;

public final class StorageScanTask implements Runnable {

  public static final StorageScanTask INSTANCE = new StorageScanTask();

  @Override
  public final void run() {
    AppConfig.INSTANCE.rotateSearchHint();
  }

}
