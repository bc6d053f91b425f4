package app.paging.api

import android.os.Parcelable
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * A pager of items of type P; callers read its pages as createFlow() or flow.
 */
interface PagedItem<P : Parcelable> {
    fun createFlow(): Flow<PagingData<P>>

    val flow: Flow<PagingData<P>> get() = createFlow()
}
