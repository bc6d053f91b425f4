/*
 * Turns a stream of combined paging load states into plain LoadStates in which each load type
 * reflects both the local source and the remote mediator. One LoadStateMerger is created per call,
 * and its fields carry each load type's phase from one upstream value to the next. runningFold
 * first emits the initial all-NotLoading states, then one merged LoadStates for each upstream
 * value.
 */
package app.common

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.runningFold

fun Flow<CombinedLoadStates>.syncRemoteStates(): Flow<LoadStates> {
    val syncRemoteState = LoadStateMerger()
    val initStates = LoadStates(
        syncRemoteState.refreshLoadState,
        syncRemoteState.prependLoadState,
        syncRemoteState.appendLoadState
    )

    // The fold accumulator is ignored because the merger holds the state. Every load type receives
    // source.refresh as its source state, so prepend and append leave SOURCE_LOADING only when the
    // source refresh finishes.
    return this.runningFold(
        initial = initStates,
        operation = { _, new ->
            // Handle states for refresh, prepend, and append independently
            val refreshResult = syncRemoteState.resolveStates(
                new.source.refresh,
                new.source.refresh,
                new.mediator?.refresh,
                syncRemoteState.refreshRemoteState
            )
            syncRemoteState.refreshLoadState = refreshResult.first
            syncRemoteState.refreshRemoteState = refreshResult.second

            val prependResult = syncRemoteState.resolveStates(
                new.source.refresh,
                new.source.prepend,
                new.mediator?.prepend,
                syncRemoteState.prependRemoteState
            )
            syncRemoteState.prependLoadState = prependResult.first
            syncRemoteState.prependRemoteState = prependResult.second

            val appendResult = syncRemoteState.resolveStates(
                new.source.refresh,
                new.source.append,
                new.mediator?.append,
                syncRemoteState.appendRemoteState
            )
            syncRemoteState.appendLoadState = appendResult.first
            syncRemoteState.appendRemoteState = appendResult.second

            // Return the final merged state
            LoadStates(
                syncRemoteState.refreshLoadState,
                syncRemoteState.prependLoadState,
                syncRemoteState.appendLoadState
            )
        }
    )

}
