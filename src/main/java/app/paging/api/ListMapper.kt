/*
 * Mapper that returns a response's list unchanged, turning a null list into an empty one.
 */
package app.paging.api

import android.os.Parcelable
import com.selrevik.video.bean.netapi.BaseMoreResponse

class ListMapper<P : Parcelable, PR : BaseMoreResponse<P>> : ResponseMapper<P, P, PR> {
    override fun extractList(response: PR): List<P> {
        return response.list.orEmpty()
    }
}
