/*
 * Wraps the "setting" store with typed accessors for "cat2_handle", the download sdcard, the
 * decoder mode and the last UPnP device. prefs, store and preferences all return the same store.
 * Each getter reads the store on every access instead of caching.
 */
package app.storage

import android.os.Environment
import app.common.ExternalStorage
import app.common.AppConfig
import json.JsonUtils

object SettingsStore {
    val settingsPrefs = KeyValueStoreRegistry.openStore("setting")
    val prefs get() = settingsPrefs
    val store get() = settingsPrefs
    val preferences get() = settingsPrefs

    var cat2Handle: Int
        @JvmName("cat2HandleValue") get() = getCat2Handle()
        set(value) = settingsPrefs.putInt("cat2_handle", value)
    /**
     * The type is nullable although the getter never returns null. Assigning null removes the key,
     * and the next read stores and returns the default again.
     */
    var downloadSdcard: ExternalStorage.Sdcard?
        @JvmName("downloadSdcardValue") get() = getDownloadSdcard()
        @JvmName("downloadSdcardAssign") set(value) = setDownloadSdcard(value)
    val lastUpnpDevice: String? @JvmName("lastUpnpDeviceValue") get() = getLastUpnpDevice()

    fun getCat2Handle(): Int {
        // Channels containing "google" or "awesome" read 0; elsewhere a missing key reads -1.
        if (AppConfig.getChannel().contains("google") || AppConfig.getChannel().contains("awesome")) return 0
        return settingsPrefs.getInt("cat2_handle", -1)
    }

    fun getDownloadSdcard(): ExternalStorage.Sdcard {
        val json = settingsPrefs.getString("download_sdcard")
        // With nothing saved, the external storage root is saved as the default, so later reads
        // parse that JSON.
        if (json.isNullOrEmpty()) {
            val path = Environment.getExternalStorageDirectory().path
            val sdcard = ExternalStorage.Sdcard(path, true, true)
            settingsPrefs.putString("download_sdcard", JsonUtils.toJson(sdcard))
            return sdcard
        }
        return JsonUtils.fromJson(json, ExternalStorage.Sdcard::class.java)
    }

    fun getLastUpnpDevice(): String? = settingsPrefs.getString("last_upnp_device")

    fun setDecoderMode(mode: Int) {
        settingsPrefs.putInt("decoder_mode", mode)
    }

    fun setDownloadSdcard(sdcard: ExternalStorage.Sdcard?) {
        if (sdcard == null) {
            settingsPrefs.remove("download_sdcard")
        } else {
            settingsPrefs.putString("download_sdcard", JsonUtils.toJson(sdcard))
        }
    }
}
