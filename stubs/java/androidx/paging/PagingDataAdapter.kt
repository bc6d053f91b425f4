// Stand-in for androidx.paging.PagingDataAdapter (paging-runtime, not served here).
package androidx.paging

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/** A RecyclerView adapter showing the pages of a PagingData, through an AsyncPagingDataDiffer. */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    diffCallback: DiffUtil.ItemCallback<T>,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : RecyclerView.Adapter<VH>() {

    /**
     * Unlike the library, whose adapter starts with state restoration prevented and loosens it
     * once items or a loaded state arrive, this stub registers nothing on creation and leaves
     * RecyclerView's default policy.
     */
    private val differ = AsyncPagingDataDiffer(
        diffCallback,
        AdapterListUpdateCallback(this),
        mainDispatcher,
        workerDispatcher,
    )

    /** Shows pagingData; suspends while it is presented (until it ends or another is submitted). */
    suspend fun submitData(pagingData: PagingData<T>) {
        differ.submitData(pagingData)
    }

    fun retry() = differ.retry()

    fun refresh() = differ.refresh()

    protected fun getItem(position: Int): T? = differ.getItem(position)

    fun peek(index: Int): T? = differ.peek(index)

    fun snapshot(): ItemSnapshotList<T> = differ.snapshot()

    override fun getItemCount(): Int = differ.itemCount

    val loadStateFlow: Flow<CombinedLoadStates> = differ.loadStateFlow

    val onPagesUpdatedFlow: Flow<Unit> = differ.onPagesUpdatedFlow

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) =
        differ.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) =
        differ.removeLoadStateListener(listener)

    fun addOnPagesUpdatedListener(listener: () -> Unit) =
        differ.addOnPagesUpdatedListener(listener)

    fun removeOnPagesUpdatedListener(listener: () -> Unit) =
        differ.removeOnPagesUpdatedListener(listener)
}
