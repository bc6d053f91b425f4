/*
 * Shows one medal in a bottom sheet that fills the screen below a 16:9 area, with a large icon,
 * its name, requirement and description, and a six-column grid with one cell per level of the
 * medal. onCreate fills the views from medal and picks the starting level. Tapping a grid cell
 * moves the highlight and rewrites the same header views. selectedIndex is shared by the dialog
 * and its inner adapter: it picks the highlighted cell, and it sets the number passed to
 * viewModel.setWearMedal. updateWearState redraws the wear button from medal.adorn and
 * medal.curLevel and the signed-in user.
 */
package com.selrevik.video.view.dialog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Medal
import com.selrevik.video.bean.parcel.MedalItem
import com.selrevik.video.databinding.DialogMedalBinding
import com.selrevik.video.databinding.ItemMedalSmallBinding
import com.selrevik.video.view.adapter.BaseListAdapter
import com.selrevik.video.viewmodel.home.ProfileViewModel
import app.toast.NavigationBarUtil
import app.toast.dpToPx
import app.toast.DisplayHelper.getNavBarHeight
import app.fresco.loadUri
import app.fresco.loadUrl
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import kotlin.math.min
import screen.ScreenUtils
import app.storage.SessionManager
import app.view.visibleOrGone

class MedalDialog(
    context: Context,
    val userId: Int,
    val medal: Medal,
    val viewModel: ProfileViewModel
) : BottomSheetDialog(context) {
    /**
     * Inflated on first access with the dialog's own layoutInflater; onCreate hands its root to
     * setContentView.
     */
    val binding by lazy {
        DialogMedalBinding.inflate(layoutInflater)
    }

    // Screen height minus a 16:9 area and the system bars
    private val sheetHeight = (min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) * 9 / 16).let { topHeight ->
        ScreenUtils.getScreenHeight() - topHeight - NavigationBarUtil.getStatusBarHeight(context) - getNavBarHeight(context)
    }

    /**
     * Lazy because the root has a parent only after setContentView. Reading this earlier fails on
     * the cast.
     */
    // Own JVM name: BottomSheetDialog already has getBehavior().
    @get:JvmName("medalSheetBehavior")
    private val behavior by lazy {
        BottomSheetBehavior.from(binding.root.parent as View)
    }

    /**
     * Index into medal.medalDefines of the highlighted grid cell; starts at the first item.
     */
    var selectedIndex: Int = DEFAULT_INDEX
    val medalAdapter: MedalAdapter = MedalAdapter(MedalItem.diffCallback)
    private lateinit var gridLayoutManager: GridLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // design_bottom_sheet is the Material container that wraps the content, so the sheet is
        // sized here and not in the content layout. For example, on a 1080x2340 screen, 1080*9/16
        // gives 607, and with bars of 63 and 126 the sheet is 2340-607-63-126 = 1544 px.
        findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.height = sheetHeight
        // Once the sheet is dragged down it closes, with no half-open stop in between.
        behavior.skipCollapsed = true

        binding.close.setOnClickListener {
            dismiss()
        }

        // Builds a res: URI whose path is the drawable's numeric id, the form Fresco's loadUri
        // takes for a local resource.
        val uri = Uri.Builder().scheme("res").path(R.drawable.bg_medal_dialog.toString()).build()
        binding.bgMedal.loadUri(
            uri,
            width = 960,
            height = 540,
            tolerance = 960f
        )
        // Round only the top corners of the background
        val topLeftRadius = 15.dpToPx.toFloat()
        val topRightRadius = 15.dpToPx.toFloat()
        val roundingParams = RoundingParams()
        // The order is top-left, top-right, bottom-right, bottom-left.
        roundingParams.setCornersRadii(topLeftRadius, topRightRadius, 0f, 0f)
        val hierarchyBuilder = GenericDraweeHierarchyBuilder(binding.bgMedal.context.resources)
        hierarchyBuilder.roundingParams = roundingParams
        binding.bgMedal.setHierarchy(hierarchyBuilder.build())

        // The status text shows only while no level is earned (curLevel 0).
        binding.tvMedalStatus.visibleOrGone(medal.curLevel == 0)

        // Six columns, and every cell takes one span, so the grid shows six levels per row.
        gridLayoutManager = GridLayoutManager(context, 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }

        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = medalAdapter
        medal.medalDefines?.let { medalAdapter.submitList(it) }
        // The level grid is hidden when medal.type is 1.
        binding.recyclerView.visibleOrGone(medal.type != 1)

        // Opens on the level that equals curLevel and highlights it. If none matches, for example
        // curLevel 0 with levels 1 to 6, the first level's icon and requirement show and
        // selectedIndex keeps its value. indexOf picks the first equal entry.
        medal.medalDefines?.firstOrNull { it.level == medal.curLevel }?.let { item ->
            item.icon?.let { url ->
                binding.ivMedal.loadUrl(url, width = 960, height = 540, tolerance = 960f)
            }
            item.requirement?.let {
                binding.tvMedalRequirement.text = it
            }
            selectedIndex = medal.medalDefines?.indexOf(item) ?: DEFAULT_INDEX
        } ?: medal.medalDefines?.firstOrNull()?.let { item ->
            item.icon?.let { url ->
                binding.ivMedal.loadUrl(url, width = 960, height = 540, tolerance = 960f)
            }
            item.requirement?.let {
                binding.tvMedalRequirement.text = it
            }
        }
        medal.name?.let {
            binding.tvMedalName.text = it
        }
        // The description shows only when attention is non-null; otherwise it is removed from the
        // layout.
        medal.attention?.let { text ->
            binding.tvMedalDesc.isVisible = true
            binding.tvMedalDesc.text = text
        } ?: run {
            binding.tvMedalDesc.isGone = true
        }
        updateWearState()
        binding.tvMedalWear.setOnClickListener {
            // adorn 1 with an earned level means the medal is worn, so the button removes it.
            // Otherwise it wears the medal, passing the 1-based position of the highlighted cell.
            if (medal.adorn == 1 && medal.curLevel > 0) {
                viewModel.removeWearMedal(medal, this@MedalDialog)
            } else {
                viewModel.setWearMedal(medal, selectedIndex + 1, this@MedalDialog)
            }
        }
    }

    /**
     * Reads medal's fields on each call, so calling it again shows the latest adorn and curLevel.
     * All four properties use the same worn test as the click handler.
     */
    fun updateWearState() {
        // The button shows only for the owner of the profile (session user id equals userId) and
        // only once a level is earned.
        binding.tvMedalWear.visibleOrGone(medal.curLevel > 0 && SessionManager.getUserId() == userId)
        binding.tvMedalWear.text = if (medal.adorn == 1 && medal.curLevel > 0) {
            context.getString(R.string.remove_medal)
        } else {
            context.getString(R.string.wear_medal)
        }
        binding.tvMedalWear.background =
            (if (medal.adorn == 1 && medal.curLevel > 0) context.resources.getDrawable(R.drawable.bg_remove_medal) else context.resources.getDrawable(
                R.drawable.bg_wear_medal
            ))
        binding.tvMedalWear.setTextColor(
            if (medal.adorn == 1 && medal.curLevel > 0) context.resources.getColor(R.color.colorAccent) else context.resources.getColor(
                R.color.white
            )
        )
    }

    inner class MedalAdapter(diffCallback: DiffUtil.ItemCallback<MedalItem>) :
        BaseListAdapter<MedalItem, RecyclerView.ViewHolder>(diffCallback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Uses the dialog's inflater and inflates with no parent.
            val inflater = layoutInflater
            val binding = ItemMedalSmallBinding.inflate(inflater, null, false)
            return MedalItemView(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val target = holder as MedalItemView
            val item = getItem(position)
            // Only the cell whose position equals selectedIndex gets the highlight background.
            target.binding.icBackground.visibleOrGone(selectedIndex == position, false)

            // Earned levels show the colour icon and the rest show grayIcon. With curLevel 2, Lv.1
            // and Lv.2 are in colour and Lv.3 and up are grey.
            if (medal.curLevel >= item.level) {
                item.icon?.let {
                    target.binding.icImage.loadUrl(it, width = 960, height = 540, tolerance = 960f)
                }
            } else {
                item.grayIcon?.let {
                    target.binding.icImage.loadUrl(it, width = 960, height = 540, tolerance = 960f)
                }
            }

            target.binding.title.text = "Lv.${item.level}"
            target.binding.root.setOnClickListener {
                // The position is captured at bind time. notifyDataSetChanged rebinds every cell
                // so the highlight moves.
                selectedIndex = position
                notifyDataSetChanged()
                // Reads the entry at the same position in medal.medalDefines, the list submitted
                // in onCreate, to update the header.
                medal.medalDefines?.get(position)?.let { medalDefine ->
                    medalDefine.icon?.let {
                        binding.ivMedal.loadUrl(it, width = 960, height = 540, tolerance = 960f)
                    }
                    medalDefine.requirement?.let { binding.tvMedalRequirement.text = it }
                    // For earned levels this shows the level's name. For the next level
                    // (curLevel+1) it shows tips and reveals the description. For any other level
                    // it shows the medal name and hides the description. With curLevel 2, tapping
                    // Lv.3 shows tips and tapping Lv.5 shows the medal name.
                    binding.tvMedalName.text = if (medal.curLevel >= item.level) {
                        item.name
                    } else if (item == medal.medalDefines?.firstOrNull { it.level == medal.curLevel + 1 }) {
                        binding.tvMedalDesc.visibility = View.VISIBLE
                        item.tips
                    } else {
                        binding.tvMedalDesc.visibility = View.GONE
                        medal.name
                    }
                    // Replaces the wear listener set in onCreate. A worn medal can still be
                    // removed. Wearing now happens only if the tapped level is earned. Each check
                    // compares position with selectedIndex at the moment the button is tapped.
                    binding.tvMedalWear.setOnClickListener {
                        if (medal.adorn == 1 && medal.curLevel > 0 && position == selectedIndex) {
                            viewModel.removeWearMedal(medal, this@MedalDialog)
                        } else if (medal.curLevel >= item.level && position == selectedIndex) {
                            viewModel.setWearMedal(medal, selectedIndex + 1, this@MedalDialog)
                        }
                    }
                    updateWearState()
                }
            }
        }
    }

    inner class MedalItemView(val binding: ItemMedalSmallBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Index of the first level in medalDefines.
         */
        const val DEFAULT_INDEX = 0
    }
}

// Names used above for the binding's fields, matched by view type and role.
private val DialogMedalBinding.close get() = badgeImage
private val DialogMedalBinding.bgMedal get() = iconView
private val DialogMedalBinding.ivMedal get() = medalImage
private val DialogMedalBinding.recyclerView get() = medalList
private val DialogMedalBinding.tvMedalName get() = nameText
private val DialogMedalBinding.tvMedalDesc get() = descText
private val DialogMedalBinding.tvMedalRequirement get() = timeText
private val DialogMedalBinding.tvMedalStatus get() = countText
private val DialogMedalBinding.tvMedalWear get() = statusText
/**
 * Names for the grid cell's highlight view and its icon view.
 */
private val ItemMedalSmallBinding.icBackground get() = background
private val ItemMedalSmallBinding.icImage get() = icon
