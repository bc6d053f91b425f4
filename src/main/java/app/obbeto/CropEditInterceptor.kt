/*
 * Starts a UCrop edit session for one picked media item. The item's path is turned into an input
 * Uri. A new JPEG file under the configured output directory becomes the destination. The caller's
 * crop options are applied before launching.
 */
package app.obbeto

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener
import com.luck.picture.lib.utils.DateUtils
import com.yalantis.ucrop.UCrop
import java.io.File

class CropEditInterceptor(private val cropOutputPath: String, private val cropOptions: UCrop.Options) : OnMediaEditInterceptListener {
    override fun onStartMediaEdit(fragment: Fragment, currentLocalMedia: LocalMedia, requestCode: Int) {
        val currentEditPath = currentLocalMedia.availablePath
        // Content-scheme paths are parsed directly, and anything else is treated as a file system
        // path and wrapped with Uri.fromFile.
        val inputUri =
            if (PictureMimeType.isContent(currentEditPath)) Uri.parse(currentEditPath)
            else Uri.fromFile(File(currentEditPath))
        // The name is DateUtils.getCreateFileName("CROP_") followed by ".jpeg", placed inside
        // cropOutputPath.
        val destinationUri =
            Uri.fromFile(File(cropOutputPath, DateUtils.getCreateFileName("CROP_") + ".jpeg"))
        val uCrop = UCrop.of(inputUri, destinationUri)
        // This mutates the shared Options instance from the constructor, so every later user of
        // that same object also sees bottom controls enabled.
        cropOptions.setHideBottomControls(false)
        uCrop.withOptions(cropOptions)
        uCrop.startEdit(fragment.requireActivity(), fragment, requestCode)
    }
}
