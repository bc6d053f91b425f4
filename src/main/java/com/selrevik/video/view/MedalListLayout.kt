/*
 * Shows up to three medal icons from a list. setMedals sorts the list with MedalComparator, then
 * fills each of the three image slots from the matching position or hides it, and shows the whole
 * group only when the list has entries. The icon width comes from the view's declared
 * layout_height, read in init.
 */
package com.selrevik.video.view

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Medal
import com.selrevik.video.databinding.LayoutMedalListBinding
import app.view.visible
import app.fresco.loadUrlSquare
import app.toast.DisplayHelper

class MedalListLayout @TargetApi(11) @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding by lazy {
        DataBindingUtil.inflate<LayoutMedalListBinding>(LayoutInflater.from(context), R.layout.layout_medal_list, this, true)
    }

    /**
     * The init block runs after this initializer and replaces this value with the layout_height
     * attribute. When that attribute is missing, the value is the WRAP_CONTENT constant, which is
     * negative.
     */
    var itemWidth = DisplayHelper.dpToPx(20)
    fun setMedals(medals: List<Medal>?, adornedOnly:Boolean = false) {
        with(binding.groupMedal) {
            visible(medals?.isNotEmpty() ?: false)
        }
        // With a null list, the group is hidden but the three icons keep their previous state.
        medals ?: return
        val medalList = medals.sortedWith(MedalComparator())
        // Slots follow sorted positions and are not compacted. With adornedOnly and sorted medals
        // whose adorn values are 0 then 1, slot one is hidden and slot two shows the second medal.
        // The group stays visible even if every slot ends up hidden.
        medalList.getOrNull(0)?.takeIf { !adornedOnly || it.adorn == 1 }?.let {
            with(binding.ivMedal1) {
                loadUrlSquare(
                        url = it.icon,
                        size = itemWidth
                )
                visible(it.icon != null)
            }
        }?: binding.ivMedal1.visible(false)

        medalList.getOrNull(1)?.takeIf { !adornedOnly || it.adorn == 1 }?.let {
            with(binding.ivMedal2) {
                loadUrlSquare(
                        url = it.icon,
                        size = itemWidth
                )
                visible(it.icon != null)
            }
        }?: binding.ivMedal2.visible(false)

        medalList.getOrNull(2)?.takeIf { !adornedOnly || it.adorn == 1 }?.let {
            with(binding.ivMedal3) {
                loadUrlSquare(
                        url = it.icon,
                        size = itemWidth
                )
                visible(it.icon != null)
            }
        }?:binding.ivMedal3.visible(false)
    }

    init {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_height))
        itemWidth = a.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        a.recycle()
        binding.ivMedal1.layoutParams.width = itemWidth
        binding.ivMedal2.layoutParams.width = itemWidth
        binding.ivMedal3.layoutParams.width = itemWidth
    }
}
