/*
 * Replaces the picture selector's built-in preview with PsPreviewFragment. Every preview argument
 * is forwarded unchanged to setInternalPreviewData. The fragment is injected under the library's
 * preview fragment tag.
 */
package app.obbeto

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.basic.FragmentInjectManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPreviewInterceptListener
import com.selrevik.video.module.ps.PsPreviewFragment
import java.util.ArrayList

class PreviewInterceptor : OnPreviewInterceptListener {
    override fun onPreview(
        context: Context, position: Int, outPageSize: Int, pageSize: Int,
        chatBean: Long, currentAlbumName: String,  isBottomPreview: Boolean,
        data: ArrayList<LocalMedia>, isExternalPreview: Boolean
    ) {
        // A new fragment is built per preview request, so no state carries over between previews.
        val fragment = PsPreviewFragment()
        // An empty Bundle is assigned before setInternalPreviewData, so the fragment has a
        // non-null arguments object from the start.
        fragment.arguments = Bundle()
        fragment.setInternalPreviewData(
            isExternalPreview,
            currentAlbumName,
            isBottomPreview,
            position,
            outPageSize,
            pageSize,
            chatBean,
            data
        )
        // The context must be a FragmentActivity or this cast throws ClassCastException. Injecting
        // under PictureSelectorPreviewFragment.TAG puts the custom fragment where the library
        // expects its preview.
        FragmentInjectManager.injectFragment(
            context as FragmentActivity,
            PictureSelectorPreviewFragment.TAG,
            fragment
        )
    }
}
