/*
 * Wraps the Paging Pager: each createFlow call builds a fresh Pager from the stored source
 * factory, page size and optional mediator, and returns its PagingData flow, so each access to
 * PagedItem.flow also builds a new Pager.
 */
package app.paging.api

import android.os.Parcelable
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.RemoteMediator
import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.repo.BasePagingSource
import kotlinx.coroutines.flow.Flow

@ExperimentalPagingApi
class RemotePager<P : Parcelable, V : Parcelable, PR : BaseMoreResponse<P>>(
    private val pagingSourceFactory: () -> BasePagingSource<P, V, PR>,
    private val pageSize: Int,
    private val remoteMediator: RemoteMediator<String, V>? = null
) : PagedItem<V> {
    override fun createFlow(): Flow<PagingData<V>> {
        // One page size drives every load: pageSize 20 loads 20 first and prefetches 20 items from
        // an edge, and pages are never dropped because maxSize is Int.MAX_VALUE.
        val config = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = pageSize,
            enablePlaceholders = false,
            initialLoadSize = pageSize,
            maxSize = Integer.MAX_VALUE
        )
        // The factory is passed as is, so Pager calls it for each new source after invalidation.
        return Pager(
            config = config,
            remoteMediator = remoteMediator,
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }
}
