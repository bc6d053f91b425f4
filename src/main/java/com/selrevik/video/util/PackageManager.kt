/*
 * Turns package install and removal broadcasts into callbacks that carry the package name, and
 * opens the system installer for a local APK file. PackageReceiver reacts only once a caller
 * registers it for these actions. installApk's Boolean reports whether the installer could be
 * started, not whether installation finished.
 */
package com.selrevik.video.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.tencent.mars.xlog.Log

import java.io.File
import java.util.HashMap

object PackageManager {
    @JvmField
    val packageInfoCache = HashMap<String, PackageInfo>()

    class PackageReceiver(
        @JvmField val onPackageAdded: (String) -> Unit,
        @JvmField val onPackageRemoved: (String) -> Unit
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null || intent.action == null) {
                return
            }
            if (intent.action == Intent.ACTION_PACKAGE_ADDED) {
                val dataString = intent.dataString ?: return
                if(dataString.length < 9) {
                    return
                }
                // dataString has the form "package:<name>", so dropping the 8-character prefix
                // turns "package:com.example.app" into "com.example.app"; the length check above
                // leaves at least one character.
                val url = dataString.substring(8)
                onPackageAdded(url)
                Log.d("PackageManager", "onReceive package added: $url")
            }
            if (intent.action == Intent.ACTION_PACKAGE_REMOVED) {
                val dataString = intent.dataString ?: return
                if(dataString.length < 9) {
                    return
                }
                val url = dataString.substring(8)
                onPackageRemoved(url)
                Log.d("PackageManager", "onReceive package removed: $dataString")
            }
        }
    }

    fun installApk(context: Context, filePath: String): Boolean {
        val apkFile = File(filePath)
        if (!apkFile.exists()) {
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From Android N, a file URI handed to another app throws, so FileProvider supplies a
        // content URI using the package name as authority. This call runs outside the try below,
        // so its exceptions reach the caller.
        val apkUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                context.packageName,
                apkFile
            )
        } else {
            Uri.fromFile(apkFile)
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        // If no activity handles the intent, startActivity throws; the error is logged and false
        // is returned.
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            Log.e("PackageManager", "installApk failed: $e")
            false
        }
    }
}
