/*
 * Merges a paging source's load state with a remote mediator's load state into one LoadState per
 * load type. A small state machine keeps the reported state at Loading from the start of a remote
 * fetch until the local source has finished reloading. The three LoadState fields and the three
 * LoadingState fields hold the last result and phase for refresh, prepend and append. The caller
 * passes each stored phase into resolveStates and writes the returned pair back.
 */
package app.common

import androidx.paging.LoadState
import com.selrevik.video.util.LoadingState
import kotlin.Pair

class LoadStateMerger {

    /**
     * These start as NotLoading without end of pagination, and the first LoadStates the merged
     * flow emits is built from them.
     */
    var refreshLoadState: LoadState = LoadState.NotLoading(false)
    var prependLoadState: LoadState = LoadState.NotLoading(false)
    var appendLoadState: LoadState = LoadState.NotLoading(false)

    // Track remote source states separately
    var refreshRemoteState = LoadingState.NOT_LOADING
    var prependRemoteState = LoadingState.NOT_LOADING
    var appendRemoteState = LoadingState.NOT_LOADING

    // Resolves the next load state and remote state from the source and remote load states
    fun resolveStates(
        sourceLoadState: LoadState,
        loadState: LoadState,
        remoteLoadState: LoadState?,
        remoteState: LoadingState
    ): Pair<LoadState, LoadingState> {
        // With no mediator the source state of this load type passes through and remote tracking resets.
        if (remoteLoadState == null) {
            return Pair(loadState, LoadingState.NOT_LOADING)
        }

        // For example, a remote refresh that goes Loading then NotLoading, with the source Loading
        // in between, moves through NOT_LOADING, REMOTE_STARTED and SOURCE_LOADING. Only the
        // source's NotLoading returns it to NOT_LOADING, and Loading is reported the whole time.
        return when (remoteState) {
            LoadingState.NOT_LOADING -> when {
                remoteLoadState is LoadState.Loading ->
                    Pair(LoadState.Loading, LoadingState.REMOTE_STARTED)

                remoteLoadState is LoadState.Error ->
                    Pair(remoteLoadState, LoadingState.REMOTE_ERROR)

                else ->
                    Pair(LoadState.NotLoading(remoteLoadState.endOfPaginationReached), LoadingState.NOT_LOADING)

            }

            LoadingState.REMOTE_STARTED -> when {
                remoteLoadState is LoadState.Error ->
                    Pair(remoteLoadState, LoadingState.REMOTE_ERROR)
                // Remote success alone does not end this phase, because remote NotLoading with an
                // idle source still reports Loading; the phase waits for the source to begin
                // reloading.
                sourceLoadState is LoadState.Loading ->
                    Pair(LoadState.Loading, LoadingState.SOURCE_LOADING)
                else ->
                    Pair(LoadState.Loading, LoadingState.REMOTE_STARTED)
            }

            LoadingState.SOURCE_LOADING -> when {
                // Source errors are checked before remote errors, so when both have failed the
                // source error is the one reported.
                sourceLoadState is LoadState.Error ->
                    Pair(sourceLoadState, LoadingState.SOURCE_ERROR)
                remoteLoadState is LoadState.Error ->
                    Pair(remoteLoadState, LoadingState.REMOTE_ERROR)
                // End of pagination is taken from the remote state, not from the source.
                sourceLoadState is LoadState.NotLoading ->
                    Pair(LoadState.NotLoading(remoteLoadState.endOfPaginationReached), LoadingState.NOT_LOADING)
                else ->
                    Pair(LoadState.Loading, LoadingState.SOURCE_LOADING)
            }

            LoadingState.REMOTE_ERROR -> when {
                // Any non-error remote state after an error, NotLoading included, is treated as a
                // restarted remote load.
                remoteLoadState is LoadState.Error ->
                    Pair(remoteLoadState, LoadingState.REMOTE_ERROR)
                else ->
                    Pair(LoadState.Loading, LoadingState.REMOTE_STARTED)
            }

            LoadingState.SOURCE_ERROR -> when {
                // Once the source stops reporting Error, its own state passes through and the
                // phase goes back to SOURCE_LOADING.
                sourceLoadState is LoadState.Error ->
                    Pair(sourceLoadState, LoadingState.SOURCE_ERROR)
                else ->
                    Pair(sourceLoadState, LoadingState.SOURCE_LOADING)
            }

        }
    }
}
