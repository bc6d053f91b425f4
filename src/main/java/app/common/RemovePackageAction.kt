/*
 * Removes the cached package info for a package name, the counterpart of AddPackageAction.
 */
package app.common

import com.selrevik.video.util.PackageManager

class RemovePackageAction : Function1<String, Unit> {

    companion object {
        val instance = RemovePackageAction()
    }

    override fun invoke(packageName: String) {
        PackageManager.packageInfoCache.remove(packageName)
    }


}
