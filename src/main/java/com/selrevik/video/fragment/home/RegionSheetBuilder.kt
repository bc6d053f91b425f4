/*
 * Fills a RegionSheet with a title, colors, region data from the view model and the current region
 * preselected; confirm goes to RegionSelectedAction and cancel to RegionCancelAction.
 */
package com.selrevik.video.fragment.home

import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import com.selrevik.video.ui.sheets.RegionSheet

internal class RegionSheetBuilder(
    private val profileEdit: ProfileEdit,
    private val item: ProfileEditItem,
) : (RegionSheet) -> Unit {

    override operator fun invoke(builder: RegionSheet) {
        builder.titleColorRes(R.color.text_black)
        builder.title(profileEdit.getString(R.string.modify_region))
        builder.negativeButtonColorRes(R.color.text_gray_3)
        builder.onPositive(profileEdit.getString(R.string.confirm), RegionSelectedAction(profileEdit))
        // Only a successful response with a non-empty list supplies regions; any other response,
        // or none, gives an empty list.
        val list = profileEdit.viewModelOf().regionsResponse?.takeIf {
            it.isSucceed && !it.list.isNullOrEmpty()
        }?.list.orEmpty()
        builder.regions = list
        // Searches every continent for a region named exactly as the item content and takes the
        // first match. This skips the success check above, and it is null when nothing matches.
        builder.selectedRegion = (
            profileEdit.viewModelOf().regionsResponse
                ?.list
                ?.mapNotNull { continent ->
                    continent.regions?.find { region -> region.name == item.content }
                }
                ?.firstOrNull()
        )
        builder.onNegative(profileEdit.getString(R.string.cancel), RegionCancelAction)
    }
}
