/*
 * Prepares startup state: it makes sure the key-value store registry is set up, caches info for
 * every installed package, then registers a receiver that passes package add and remove broadcasts
 * to the two actions.
 */
package app.startup

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import app.common.AddPackageAction
import app.common.RemovePackageAction
import app.util.InitTask
import com.selrevik.video.util.PackageManager
import com.tencent.mars.xlog.Log
import app.common.AppConfig
import app.storage.KeyValueStoreRegistry
import java.util.ArrayList

object CoreComponentsInitTask : InitTask(
    taskId = "CoreComponentsInitTask",
    runOnMainThread = true,
    needWait = true
) {
  override fun run() {
    KeyValueStoreRegistry.ensureInitialized()

    val packages = ArrayList<PackageInfo>()
    // If the package query throws, the error is only logged and the cache stays empty, so startup
    // still continues.
    try {
      packages.addAll(AppConfig.context().packageManager.getInstalledPackages(0))
    } catch (e: Exception) {
      Log.e("PackageManager", "getInstalledApks error: $e")
    }
    for (info in packages) {
      PackageManager.packageInfoCache.put(info.packageName, info)
    }

    val filter = IntentFilter().apply {
      addAction(Intent.ACTION_PACKAGE_ADDED)
      addAction(Intent.ACTION_PACKAGE_REMOVED)
      // Package broadcasts carry a package: data URI, so without this scheme the filter would
      // match neither action.
      addDataScheme("package")
    }
    AppConfig.context().registerReceiver(
        PackageManager.PackageReceiver(
            onPackageAdded = AddPackageAction.instance,
            onPackageRemoved = RemovePackageAction.instance
        ),
        filter
    )
  }
}
