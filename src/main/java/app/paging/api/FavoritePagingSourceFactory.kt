/*
 * Returns a new VideoFavoritePagingSource on each call, built on PlayInfoApi's service.
 */
package app.paging.api

import com.selrevik.video.repo.VideoFavoritePagingSource

object FavoritePagingSourceFactory : Function0<VideoFavoritePagingSource> {
    override fun invoke(): VideoFavoritePagingSource {
        return VideoFavoritePagingSource(PlayInfoApi.api)
    }
}
