/*
 * Looks up a package's info through the application's system package manager and stores it in the
 * shared cache under that package name.
 */
package app.common

import app.common.AppConfig
import com.selrevik.video.util.PackageManager
import com.tencent.mars.xlog.Log

class AddPackageAction : Function1<String, Unit> {

    companion object {
        val instance = AddPackageAction()
    }

    override fun invoke(packageName: String) {
        try {
            val packageInfo = AppConfig.getApplication().packageManager.getPackageInfo(packageName, 0)
            PackageManager.packageInfoCache[packageName] = packageInfo
        } catch (exception: Exception) {
            // Any lookup failure, such as a package that is not installed, is only logged and the
            // cache is not written.
            Log.e("PackageManager", "addPackage error: $exception")
        }
    }
}
