/*
 * One click handler shared by many list rows and dialogs. Each constructor stores an owner, an
 * item and a position, and fixes kind to match its argument types. onClick then switches on kind,
 * casts owner and item back to those exact types, and runs that caller's action. The casts hold
 * because kind is set only by the constructor that also stored matching types. Kinds 0 to 8 are
 * named in the switch. The banner constructor sets 9, which is handled by the else branch.
 */
package dialogaction

import android.view.View
import app.calendar2.bannerListenerOf
import com.maxkeppeler.sheets.options.OptionsAdapter
import com.maxkeppeler.sheets.options.databinding.SheetsOptionsGridItemBinding
import com.maxkeppeler.sheets.options.databinding.SheetsOptionsListItemBinding
import com.selrevik.video.activity.detail.DownloadSeriesDialog
import com.selrevik.video.activity.detail.DownloadSeriesRefreshListener
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.MedalItem
import com.selrevik.video.bean.parcel.ProfileItem
import com.selrevik.video.view.adapter.EpCommentAdapter
import com.selrevik.video.view.adapter.EpCommentDetailAdapter
import com.selrevik.video.view.adapter.MultipleSelect2Adapter
import com.selrevik.video.view.adapter.MultipleSelect2Adapter.ItemView
import com.selrevik.video.view.adapter.ProfileAdapter
import com.selrevik.video.view.dialog.BottomSelectDialog
import com.selrevik.video.view.dialog.MedalDialog
import com.youth.banner.adapter.BannerAdapter
import app.fresco.FrescoUtil

class OptionClickListener : View.OnClickListener {
    private val owner: Any
    private val position: Int
    /**
     * This holds the second object each caller passes. In the medal constructor it is the dialog,
     * while the medal itself sits in owner.
     */
    private val item: Any
    // Chooses the click action; fixed by the constructor that was used
    private val kind : Int
    constructor(owner: OptionsAdapter, position: Int,item: SheetsOptionsGridItemBinding ) : super() {
        this.owner = owner
        this.position = position
        this.item = item
        kind = 0
    }
    constructor(owner: OptionsAdapter, position: Int,item: SheetsOptionsListItemBinding ) : super() {
        this.owner = owner
        this.position = position
        this.item = item
        kind = 1
    }
    constructor(owner: DownloadSeriesDialog, item: Episode,position: Int) : super() {
        this.owner = owner
        this.item = item
        this.position = position
        kind = 2
    }
    /**
     * Here the roles are swapped: the medal is the owner and the dialog is the item.
     */
    constructor(owner: MedalItem, item: MedalDialog,position: Int) : super() {
        this.owner = owner
        this.item = item
        this.position = position
        kind = 8
    }
    constructor(owner: EpCommentAdapter, item: EpComment,position: Int) : super() {
        this.owner = owner
        this.item = item
        this.position = position
        kind = 3
    }
    constructor(owner: EpCommentDetailAdapter, item: EpComment,position: Int) : super() {
        this.owner = owner
        this.item = item
        this.position = position
        kind = 4
    }

    constructor(owner: ItemView<*>, item: MultipleSelect2Adapter<*, *>,position: Int) : super() {
        this.owner = owner
        this.item = item
        this.position = position
        kind = 5
    }
    constructor(owner: ProfileAdapter, item: ProfileItem,position: Int) : super() {
        this.owner = owner
        this.item = item
        this.position = position
        kind = 6
    }
    constructor(owner: BottomSelectDialog<Any>, item: Any,position: Int) : super() {
        this.owner = owner
        this.item = item
        this.position = position
        kind = 7
    }


    constructor(owner: BannerAdapter<*, *>, item: Any, position: Int) : super() {
        this.owner = owner
        this.position = position
        this.item = item
        kind = 9
    }

    override fun onClick(v: View?) {
        when (kind) {
            // Grid and list rows pass the same four views to selectOption and differ only in their
            // binding type.
            0 -> (owner as OptionsAdapter).selectOption(
                position,
                (this.item as SheetsOptionsGridItemBinding).title,
                (this.item as SheetsOptionsGridItemBinding).subtitle,
                (this.item as SheetsOptionsGridItemBinding).icon,
                (this.item as SheetsOptionsGridItemBinding).optionContainer
            )

            1 -> (owner as OptionsAdapter).selectOption(
                position,
                (this.item as SheetsOptionsListItemBinding).title,
                (this.item as SheetsOptionsListItemBinding).subtitle,
                (this.item as SheetsOptionsListItemBinding).icon,
                (this.item as SheetsOptionsListItemBinding).optionContainer
            )

            2 -> {
                (owner as DownloadSeriesDialog).downloadManager.value.handleDownloadClick(
                    (this.item as Episode), owner.series, DownloadSeriesRefreshListener(owner)
                )
            }
            3 ->{
                (owner as EpCommentAdapter).itemClickListener?.accept(item as EpComment, position)
            }
            4 ->{
                (owner as EpCommentDetailAdapter).itemClickListener?.accept(item as EpComment, position)
            }
            5 ->{

                (owner as ItemView<*>).let{ holder ->
                    (item as MultipleSelect2Adapter<*, *>).let {adapter ->
                       position.let{pos ->
                           if (holder.checkBox.isChecked) {
                               adapter.selectedPositions.add(pos)
                           } else {
                               adapter.selectedPositions.remove(pos)
                           }
                           // The row is redrawn and the selection listener is told after the set
                           // changes, so both see the updated selection.
                           adapter.notifyItemChanged(pos)
                           adapter.listener?.onSelectionChanged()
                       }
                    }
                }
            }
            6 ->{
                (owner as ProfileAdapter).onItemClick?.invoke(item as ProfileItem, position)
            }

            7 ->{
                (owner as BottomSelectDialog<Any>).let { dialog ->
                    dialog.listener?.let { listener ->
                        if (dialog.isSelectedItem(item, position)) {
                            // Tapping the item that is already selected just closes the dialog and
                            // does not call the listener.
                            dialog.dismiss()
                        }else{
                            listener.onItemClick(item, position)
                            dialog.dismiss()
                        }
                    }
                }
               
            }

            8 -> {

                (owner as MedalItem).let {item ->
                    (this.item as MedalDialog).let { dialog ->
                        position.let { pos ->
                            item.icon?.let {
                                // The medal icon is loaded into the dialog's large image only when
                                // the medal has one, so an earlier image stays otherwise.
                                FrescoUtil.loadUrlWithOptions(
                                    dialog.binding.medalImage, it, 0, 0, 960, 540, 960.0f,
                                    0.0f, 0.0f, 0.0f, 0.0f, 0, 0
                                )
                            }
                            item.requirement?.let {
                                dialog.binding.timeText.text = it
                            }
                            // Both the old and the new index are refreshed so the previous
                            // highlight clears. If the same medal is clicked twice, that row is
                            // simply notified twice.
                            val oldPos = dialog.selectedIndex
                            dialog.selectedIndex = pos
                            dialog.medalAdapter.notifyItemChanged(oldPos)
                            dialog.medalAdapter.notifyItemChanged(dialog.selectedIndex)
                        }
                    }
                }
            }

            else ->{
                (owner as BannerAdapter<*, *>).let {adapter ->
                    bannerListenerOf(adapter)?.OnBannerClick(item,position)
                }
            }

        }

    }

}
