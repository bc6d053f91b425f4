/*
 * Shows a two-level picker in a bottom sheet: a list of continents on top and the regions of the
 * checked continent below, with a line of text that names both. The caller fills `regions` and
 * optionally `selectedRegion`, then shows the sheet. `onViewCreated` builds both adapters from
 * those fields. Picking a continent reloads the region list, refreshes the labels and scrolls to
 * the checked region. The confirm button passes the two checked items to `onConfirm` and closes
 * the sheet.
 */
package com.selrevik.video.ui.sheets

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.core.layoutmanagers.CustomLinearLayoutManager
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Continent
import com.selrevik.video.bean.parcel.Region
import com.selrevik.video.databinding.SheetsRegionBinding
import com.maxkeppeler.sheets.core.utils.colorOfAttrs
import com.maxkeppeler.sheets.core.utils.toDp
import com.maxkeppeler.sheets.core.utils.getPrimaryColor
import com.maxkeppeler.sheets.core.utils.getTextColor

// Whole px for the inset offsets below (the library's Int.dp gives a Float).
private val Int.dp: Int get() = toDp()

/**
 * Works as a `Sheet` whose view is inflated from `sheets_region` and filled in `onViewCreated`;
 * `regions` must be set before the view is created, since `onViewCreated` reads it.
 */
class RegionSheet : Sheet() {

    companion object {
        /**
         * Row the region list scrolls to when no region is checked, so it scrolls to the top.
         */
        const val INITIAL_INDEX = 0
    }

    private val tag = "RegionSheet"
    override val dialogTag: String
        get() = tag

    // Gets the checked continent and region, either of which may be null. When this is null, the
    // confirm button only closes the sheet.
    var onConfirm: ((Continent?, Region?) -> Unit)? = null

    /** Confirm button text and what it reports (the checked continent and region). */
    fun onPositive(text: String, listener: (Continent?, Region?) -> Unit) {
        positiveText = text
        onConfirm = listener
    }

    /** Sets the sheet up with [func] and shows it, as the library's sheets do. */
    fun show(ctx: Context, width: Int? = null, func: RegionSheet.() -> Unit): RegionSheet {
        // These are set before `func` runs, so the setup block can read them and the shown sheet
        // uses them.
        windowContext = ctx
        this.width = width
        func()
        show()
        return this
    }

    // Read once in `onViewCreated`, and copied there, so it has to be assigned before the sheet is
    // shown.
    lateinit var regions: List<Continent>
    // Starting choice. Its continent is found by searching `regions`; if it is in none of them, no
    // continent starts checked.
    var selectedRegion: Region? = null

    private lateinit var binding: SheetsRegionBinding
    // Inflated with no parent, so the base `Sheet` places the root view itself.
    override fun onCreateLayoutView(): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.sheets_region, null, false
        )

        return binding.root
    }

    private lateinit var topLayoutManager: CustomLinearLayoutManager
    private lateinit var bottomLayoutManager: CustomLinearLayoutManager
    private lateinit var continentAdapter: ContinentAdapter
    private lateinit var countryAdapter: CountryAdapter

    private var surfaceColor = 0
    private var iconsColor = 0
    private var highlightColor = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the adapters' checked items when the button is clicked, not when the listener is
        // set, so the values reflect the last picks.
        setButtonPositiveListener {
            onConfirm?.invoke(
                continentAdapter.checkedContinent, countryAdapter.checkedRegion
            )
            dismiss()
        }

        surfaceColor = getPrimaryColor(requireContext())
        iconsColor = colorOfAttrs(requireContext(), R.attr.sheetsIconsColor, R.attr.colorOnSurface)
        // Uses the theme's highlight attribute unless it resolves to 0. Otherwise it takes the
        // primary color at an alpha of (255 * 0.06).toInt() = 15, so the fill is almost clear.
        highlightColor = requireContext().let { ctx ->
            colorOfAttrs(ctx, R.attr.sheetsHighlightColor).takeUnless { it == 0 }
                ?: getPrimaryColor(ctx).let { primary ->
                    Color.argb(
                        (255 * 0.06f).toInt(),
                        Color.red(primary),
                        Color.green(primary),
                        Color.blue(primary)
                    )
                }
        }
        getTextColor(requireContext())
        // the inverse content color is dropped when it is dark
        val contentColorInverse =
            colorOfAttrs(requireContext(), R.attr.sheetsContentInverseColor, android.R.attr.textColorPrimaryInverse)
            .takeUnless {
                it != 0 && 1 - (Color.red(it) * 0.299 + Color.green(it) * 0.587 + Color.blue(it) * 0.114) / 255 >= 0.5
            }

        // Converts 45 to pixels with the system density; for example, a density of 2.0 gives a
        // radius of 90 px.
        val selectionRadius = 45 * Resources.getSystem().displayMetrics.density

        val selectionShape = ShapeAppearanceModel().toBuilder().apply {
            setAllCorners(CornerFamily.ROUNDED, selectionRadius)
        }.build()

        val selectionShapeEndDrawable = MaterialShapeDrawable(selectionShape).apply {
            fillColor = ColorStateList.valueOf(surfaceColor)
        }

        val selectionShapeEndInset =
            InsetDrawable(selectionShapeEndDrawable, (8).dp, (8).dp, (8).dp, (8).dp)


        val selectionShapeMiddleDrawable = MaterialShapeDrawable(selectionShape).apply {
            fillColor = ColorStateList.valueOf(surfaceColor)
        }

        // A surface-colored shape with every corner rounded by `selectionRadius`, inset by
        // `(8).dp` on all four sides.
        selectionShapeEnd =
            InsetDrawable(selectionShapeMiddleDrawable, (8).dp, (8).dp, (8).dp, (8).dp)

        val selectionShapeBg = ShapeAppearanceModel().toBuilder().build()

        val selectionAnimBgDrawable = MaterialShapeDrawable(selectionShapeBg).apply {
            fillColor = ColorStateList.valueOf(highlightColor)
        }
        // Highlight fill with a negative left inset and an equal positive right inset, so it is
        // drawn shifted left of its bounds by `(16).dp`.
        selectionShapeEndBg =
            InsetDrawable(
                selectionAnimBgDrawable, (-16).dp, (0).dp, (16).dp, (0).dp
            )

        LayerDrawable(
            arrayOf(
                selectionShapeEnd, selectionShapeEndBg
            )
        )



        run {
            val selectionShape = ShapeAppearanceModel().toBuilder().build()
            val selectionShapeDrawable = MaterialShapeDrawable(selectionShape).apply {
                alpha = 90
                fillColor = ColorStateList.valueOf(highlightColor)
            }
            InsetDrawable(
                selectionShapeDrawable, (16).dp, (0).dp, (-8).dp, (0).dp
            )
        }
        val selectionAnimShape = ShapeAppearanceModel().toBuilder().build()
        run {
            val selectionAnimDrawable = MaterialShapeDrawable(selectionAnimShape).apply {
                fillColor = ColorStateList.valueOf(highlightColor)
            }
            InsetDrawable(
                selectionAnimDrawable, (0).dp, (8).dp, (0).dp, (8).dp
            )
        }
        run {
            val maskDrawable = MaterialShapeDrawable(selectionShape).apply {
                fillColor =
                    ColorStateList.valueOf(highlightColor)
            }
            InsetDrawable(maskDrawable, (8).dp, (8).dp, (8).dp, (8).dp)
        }

        // Both checkboxes share the icon color, so they match the sheet's other icons.
        binding.topCheckBox.buttonTintList = ColorStateList.valueOf(iconsColor)
        binding.bottomCheckBox.buttonTintList = ColorStateList.valueOf(iconsColor)

        binding.topValue.setTextColor(surfaceColor)

        // Tapping one layout clears the other checkbox, so at most one of the two stays checked by
        // these taps.
        binding.topLayout.setOnClickListener {
            binding.bottomCheckBox.isChecked = false
        }

        binding.bottomLayout.setOnClickListener {
            binding.topCheckBox.isChecked = false
        }


        // Copied into a new list, so the adapter does not hold the caller's `regions` list.
        val continents: ArrayList<Continent> = ArrayList<Continent>()
        continents.addAll(regions)

        // The first continent whose regions contain the selection wins. A null selection or one
        // found nowhere gives null.
        val continent = selectedRegion?.let { selectedRegion ->
            continents.find { continent ->
                selectedRegion in continent.regions.orEmpty()
            }
        }
        // On a continent pick, the region list is swapped for that continent's regions before the
        // region label and summary are read, then the list scrolls to the checked region.
        continentAdapter = ContinentAdapter(requireContext(), continents, continent) {
            updateContinentLabel()
            countryAdapter.updateItems(it.regions.orEmpty())
            updateCountryLabel()

            binding.topValue.text =
                "${continentAdapter.checkedContinent?.name} ${countryAdapter.checkedRegion?.name}"
            scrollToSelectedRegion()

        }
        binding.topRecycler.adapter = continentAdapter
        topLayoutManager = CustomLinearLayoutManager(requireContext(), true)
        binding.topRecycler.layoutManager = topLayoutManager
        updateContinentLabel()

        val regions: ArrayList<Region> = ArrayList<Region>()
        // An empty list if no continent is checked or the checked one has no regions.
        regions.addAll(continentAdapter.checkedContinent?.regions.orEmpty())
        // A region pick updates only the region label and the summary; the continent side is
        // unchanged.
        countryAdapter = CountryAdapter(requireContext(), regions, selectedRegion) {
            updateCountryLabel()
            binding.topValue.text =
                "${continentAdapter.checkedContinent?.name} ${countryAdapter.checkedRegion?.name}"
        }
        binding.bottomRecycler.adapter = countryAdapter
        bottomLayoutManager = CustomLinearLayoutManager(requireContext(), true)
        binding.bottomRecycler.layoutManager = bottomLayoutManager
        updateCountryLabel()

        // String templates print null as "null", so with nothing checked this reads "null null".
        binding.topValue.text =
            "${continentAdapter.checkedContinent?.name} ${countryAdapter.checkedRegion?.name}"

        // Posted so the first scroll runs after the region list has been laid out with its items.
        binding.bottomRecycler.post(getScrollRunnable(binding))
    }

    // Reads the checked items at call time but scrolls in a post, so the scroll runs after the
    // list has handled `updateItems`.
    fun scrollToSelectedRegion() {
        val regions = continentAdapter.checkedContinent?.regions.orEmpty()
        val region = countryAdapter.checkedRegion
        val index = if (region != null) regions.indexOf(region) else INITIAL_INDEX
        binding.bottomRecycler.post {
            binding.bottomRecycler.smoothScrollToPosition(index)
        }
    }

    // Uses the same index rule as `scrollToSelectedRegion`. The adapters are read when the
    // runnable runs, not when it is built.
    private fun getScrollRunnable(
        binding: SheetsRegionBinding
    ) =
        Runnable {
            val screen = binding.bottomRecycler
            val regions = continentAdapter.checkedContinent?.regions.orEmpty()
            val region = countryAdapter.checkedRegion
            val index = if (region != null) regions.indexOf(region) else INITIAL_INDEX

            screen.smoothScrollToPosition(index)

        }


    // Assigned in `onViewCreated`; reading these before then throws.
    private lateinit var selectionShapeEnd: InsetDrawable
    private lateinit var selectionShapeEndBg: InsetDrawable


    // A null name sets null text, which clears the label.
    private fun updateContinentLabel() {
        binding.topContent.text = continentAdapter.checkedContinent?.name
    }

    private fun updateCountryLabel() {
        binding.bottomContent.text = countryAdapter.checkedRegion?.name
    }

}
