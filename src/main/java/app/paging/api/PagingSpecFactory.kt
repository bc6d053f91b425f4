/*
 * Builds a RemotePager from a paging source factory, an optional page size and an optional remote
 * mediator, keeping the experimental paging opt-in away from callers.
 */
package app.paging.api

import android.os.Parcelable
import androidx.paging.ExperimentalPagingApi
import androidx.paging.RemoteMediator
import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.repo.BasePagingSource

object PagingSpecFactory {
    /**
     * The opt-in is needed because RemotePager is marked ExperimentalPagingApi.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun <P : Parcelable, V : Parcelable, PR : BaseMoreResponse<P>> create(
        pagingSourceFactory: () -> BasePagingSource<P, V, PR>,
        pageSize: Int = 20,
        mediator: RemoteMediator<String, V>? = null
    ): PagedItem<V> {
        // Callers read the pages through PagedItem.createFlow() or flow; pageSize defaults to 20.
        return RemotePager(pagingSourceFactory, pageSize, mediator)
    }
}
