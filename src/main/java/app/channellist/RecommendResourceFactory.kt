package app.channellist

import com.selrevik.video.viewmodel.home.`RecommendViewModel$createResourceFlow$1$1`
import com.selrevik.video.viewmodel.home.RecommendViewModel

class RecommendResourceFactory(private val viewModel: RecommendViewModel, private val channelId: Int) : () -> Any {
    /**
     * Each call builds a new mapper and a new instance bound to this channel.
     */
    override fun invoke(): Any {
        val mapper = RecommendBlockMapper()
        return `RecommendViewModel$createResourceFlow$1$1`(viewModel, channelId, mapper)
    }
}
