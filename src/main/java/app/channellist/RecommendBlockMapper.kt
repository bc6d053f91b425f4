/*
 * Flattens a recommend response into one item list for paging. An optional banner item comes
 * first, then each block adds a title item followed by its rows.
 */
package app.channellist

import app.paging.api.ResponseMapper
import com.selrevik.video.bean.netapi.response.home.RecommendResponse
import com.selrevik.video.bean.parcel.RecommendBlock
import com.selrevik.video.bean.parcel.RecommendBlockItem
import com.selrevik.video.bean.parcel.RecommendTitleItem

class RecommendBlockMapper : ResponseMapper<RecommendBlock, RecommendBlockItem, RecommendResponse> {
    override fun extractList(response: RecommendResponse): List<RecommendBlockItem> {
        val first = response
        val tmpList = mutableListOf<RecommendBlockItem>()
        // Banners are added only when present, so a response with no banners and a null list gives
        // an empty list.
        if (!first.banners.isNullOrEmpty()) {
            // remaining constructor arguments keep their defaults
            tmpList.add(RecommendBlockItem(5, banners = first.banners))
        }

        // Example: banners plus two blocks of three rows each give 1 + 2 × (1 + 3) = 9 items.
        first.list?.forEach { block ->
            tmpList.add(RecommendBlockItem(4, title = RecommendTitleItem(block.title)))
            // Each cell is stamped with its row's block id and title so it keeps that context
            // after flattening.
            block.rows.forEach { row ->
                row.cells.forEach { cell ->
                    cell.blockId = row.blockId
                    cell.blockTitle = row.title?.title
                }
            }
            tmpList.addAll(block.rows)
        }
        return tmpList
    }
}
