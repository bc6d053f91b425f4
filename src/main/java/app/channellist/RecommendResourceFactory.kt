/*
 * Builds a fresh ChannelPagingSource for one channel on each invocation, each with its own
 * RecommendBlockMapper.
 */
package app.channellist

import com.selrevik.video.viewmodel.home.ChannelPagingSource
import com.selrevik.video.viewmodel.home.RecommendViewModel

class RecommendResourceFactory(private val viewModel: RecommendViewModel, private val channelId: Int) : () -> ChannelPagingSource {
    override fun invoke(): ChannelPagingSource {
        val mapper = RecommendBlockMapper()
        return ChannelPagingSource(viewModel, channelId, mapper)
    }
}
