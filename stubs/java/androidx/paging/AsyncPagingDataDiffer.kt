// Stand-in for androidx.paging.AsyncPagingDataDiffer (paging-runtime, not served here), built on
// the public PagingDataPresenter of the served paging-common.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Presents the pages of a PagingData and reports each change to updateCallback: a refresh as a
 * DiffUtil diff (computed on workerDispatcher), page loads and drops as inserts, removes and
 * changes of the placeholder ranges they fill or empty. Load states that change while an item is
 * read (a RecyclerView binding it during layout) reach listeners and loadStateFlow afterwards, on
 * the main looper, so adapters they update are not changed during the layout.
 */
class AsyncPagingDataDiffer<T : Any>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val updateCallback: ListUpdateCallback,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    /** While a refresh diff is computed, the list the callback last saw stays the one shown. */
    @Volatile
    private var shownWhileDiffing: PlaceholderPaddedList<T>? = null

    private val presenter = object : PagingDataPresenter<T>(mainDispatcher) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            when (event) {
                is PagingDataEvent.Refresh -> refresh(event.previousList, event.newList)
                is PagingDataEvent.Prepend -> changeEnd(
                    0, event.oldPlaceholdersBefore, 0,
                    event.newPlaceholdersBefore + event.inserted.size, event.inserted.size,
                    atStart = true,
                )
                is PagingDataEvent.DropPrepend -> changeEnd(
                    0, event.oldPlaceholdersBefore + event.dropCount, event.dropCount,
                    event.newPlaceholdersBefore, 0,
                    atStart = true,
                )
                is PagingDataEvent.Append -> changeEnd(
                    event.startIndex, event.oldPlaceholdersAfter, 0,
                    event.inserted.size + event.newPlaceholdersAfter, event.inserted.size,
                    atStart = false,
                )
                is PagingDataEvent.DropAppend -> changeEnd(
                    event.startIndex, event.dropCount + event.oldPlaceholdersAfter,
                    event.dropCount, event.newPlaceholdersAfter, 0,
                    atStart = false,
                )
            }
        }
    }

    private suspend fun refresh(old: PlaceholderPaddedList<T>, new: PlaceholderPaddedList<T>) {
        when {
            old.size == 0 -> if (new.size > 0) updateCallback.onInserted(0, new.size)
            new.size == 0 -> updateCallback.onRemoved(0, old.size)
            else -> {
                shownWhileDiffing = old
                try {
                    val result = withContext(workerDispatcher) {
                        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                            override fun getOldListSize() = old.size
                            override fun getNewListSize() = new.size
                            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                                val oldItem = old.getItem(oldPos)
                                val newItem = new.getItem(newPos)
                                return if (oldItem == null || newItem == null) {
                                    oldItem == null && newItem == null
                                } else {
                                    diffCallback.areItemsTheSame(oldItem, newItem)
                                }
                            }

                            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                                val oldItem = old.getItem(oldPos)
                                val newItem = new.getItem(newPos)
                                return if (oldItem == null || newItem == null) {
                                    oldItem == null && newItem == null
                                } else {
                                    diffCallback.areContentsTheSame(oldItem, newItem)
                                }
                            }

                            override fun getChangePayload(oldPos: Int, newPos: Int): Any? {
                                val oldItem = old.getItem(oldPos) ?: return null
                                val newItem = new.getItem(newPos) ?: return null
                                return diffCallback.getChangePayload(oldItem, newItem)
                            }
                        })
                    }
                    shownWhileDiffing = null
                    result.dispatchUpdatesTo(updateCallback)
                } catch (e: CancellationException) {
                    // a newer PagingData took over before the diff came: the presenter holds the new list already, so
                    // the callback hears of it whole (else its count would miss the change, as a ConcatAdapter's did)
                    shownWhileDiffing = null
                    updateCallback.onRemoved(0, old.size)
                    updateCallback.onInserted(0, new.size)
                    throw e
                } finally {
                    shownWhileDiffing = null
                }
            }
        }
    }

    /**
     * One end of the list changed: it had oldSize positions (oldItems of them loaded items next to
     * the loaded middle, the rest placeholders) and now has newSize (newItems loaded). start is
     * where the end region begins (0 for the front).
     */
    private fun changeEnd(
        start: Int, oldSize: Int, oldItems: Int, newSize: Int, newItems: Int, atStart: Boolean,
    ) {
        val overlap = minOf(oldSize, newSize)
        val changed = maxOf(minOf(oldItems, overlap), minOf(newItems, overlap))
        if (atStart) {
            // the region grows or shrinks at the outer edge, position 0
            if (newSize > oldSize) updateCallback.onInserted(0, newSize - oldSize)
            if (newSize < oldSize) updateCallback.onRemoved(0, oldSize - newSize)
            if (changed > 0) updateCallback.onChanged(newSize - changed, changed, null)
        } else {
            if (changed > 0) updateCallback.onChanged(start, changed, null)
            if (newSize > oldSize) updateCallback.onInserted(start + oldSize, newSize - oldSize)
            if (newSize < oldSize) updateCallback.onRemoved(start + newSize, oldSize - newSize)
        }
    }

    /** Presents pagingData until it ends or another one is submitted. */
    suspend fun submitData(pagingData: PagingData<T>) {
        presenter.collectFrom(pagingData)
    }

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    private var inGetItem = false

    private val mainHandler = Handler(Looper.getMainLooper())

    private val loadStateListeners = HashMap<(CombinedLoadStates) -> Unit, (CombinedLoadStates) -> Unit>()

    /** The item at index, telling the pager which item was accessed so it loads what is near. */
    fun getItem(index: Int): T? {
        val shown = shownWhileDiffing
        if (shown != null) return shown.getItem(index)
        inGetItem = true
        try {
            return presenter[index]
        } finally {
            inGetItem = false
        }
    }

    /** The item at index, without telling the pager. */
    fun peek(index: Int): T? {
        val shown = shownWhileDiffing
        return if (shown != null) shown.getItem(index) else presenter.peek(index)
    }

    fun snapshot(): ItemSnapshotList<T> = presenter.snapshot()

    val itemCount: Int
        get() = shownWhileDiffing?.size ?: presenter.size

    val loadStateFlow: Flow<CombinedLoadStates> =
        presenter.loadStateFlow.filterNotNull().flowOn(Dispatchers.Main)

    val onPagesUpdatedFlow: Flow<Unit> = presenter.onPagesUpdatedFlow

    fun addOnPagesUpdatedListener(listener: () -> Unit) =
        presenter.addOnPagesUpdatedListener(listener)

    fun removeOnPagesUpdatedListener(listener: () -> Unit) =
        presenter.removeOnPagesUpdatedListener(listener)

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        val deferring: (CombinedLoadStates) -> Unit = { states ->
            if (inGetItem) mainHandler.post { listener(states) } else listener(states)
        }
        loadStateListeners[listener] = deferring
        presenter.addLoadStateListener(deferring)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.remove(listener)?.let { presenter.removeLoadStateListener(it) }
    }
}
