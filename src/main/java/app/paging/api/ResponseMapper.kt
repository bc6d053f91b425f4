/*
 * Extracts the items of type V from a paged response of type PR.
 */
package app.paging.api

import android.os.Parcelable
import com.selrevik.video.bean.netapi.BaseMoreResponse

interface ResponseMapper<P : Parcelable, V : Parcelable, PR : BaseMoreResponse<P>> {
    fun extractList(response: PR): List<V>
}
