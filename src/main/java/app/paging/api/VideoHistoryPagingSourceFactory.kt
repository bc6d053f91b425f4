/*
 * Returns a new VideoHistoryPagingSource on each call, built on LoginRepo's AuthService.
 */
package app.paging.api

import com.selrevik.video.repo.VideoHistoryPagingSource

object VideoHistoryPagingSourceFactory : Function0<VideoHistoryPagingSource> {
    override fun invoke(): VideoHistoryPagingSource {
        return VideoHistoryPagingSource(LoginRepo.api)
    }
}
