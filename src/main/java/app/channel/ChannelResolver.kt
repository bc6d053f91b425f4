package app.channel

import android.content.Context
import util.readFileText
import java.io.File

/** Reads the install channel that packaging wrote into the APK's signing block. */
object ChannelResolver {

    /** The channel, or null when the APK can't be read or carries none. */
    fun resolve(context: Context): String? {
        val apkPath = context.applicationInfo?.sourceDir ?: return null
        return File(apkPath).readFileText()?.trim()
    }
}
