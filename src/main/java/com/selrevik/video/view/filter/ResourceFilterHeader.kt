/*
 * Shows filter choices as stacked rows of radio buttons, one row per integer group key, and turns
 * each new choice into a FilterCondition on the fragment's view model. showGroup builds or reuses
 * a row and fills it with FilterOption buttons. Checking a button records it in selectedItems. The
 * checked listener then reads every group's selection back through getSelectedItem to build the
 * condition. The listener only acts after setConditionChangeListener has been given an object that
 * is also a FilterConditionListener, which supplies the fragment and the response.
 */
package com.selrevik.video.view.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.MotionEventCompat
import app.ui.callbacks.LaunchDisableLoadingAction
import app.ui.callbacks.LaunchEnableLoadingAction
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.response.filter.FilterConditionResponse
import com.selrevik.video.bean.parcel.FilterCondition
import com.selrevik.video.fragment.FilterFragment
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.viewmodel.filter.FilterViewModel
import app.ui.callbacks.FilterConditionListener
import app.storage.SettingsStore
import app.toast.CollectionUtils
import app.toast.ResourceUtils
import java.util.HashMap

class ResourceFilterHeader : LinearLayout {

    interface ConditionChangeListener

    /**
     * One selectable choice. The id constructor leaves yearRange null and the yearRange
     * constructor leaves id at 0, so an option carries only one of the two values. groupType is
     * set by showGroup, not by either constructor.
     */
    class FilterOption {
        var groupType: Int = 0
        var name: String
        var id: Int = 0
        var yearRange: String? = null
        var checked: Boolean = false

        constructor(name: String, id: Int, checked: Boolean) {
            this.name = name
            this.id = id
            this.checked = checked
        }

        constructor(name: String, yearRange: String, checked: Boolean) {
            this.name = name
            this.yearRange = yearRange
            this.checked = checked
        }
    }

    private var conditionListener: ConditionChangeListener? = null

    /**
     * Row view per group key, created once by showGroup and reused, made visible again, on later
     * calls for the same key.
     */
    val groupViews = HashMap<Int, View>()
    /**
     * Latest checked option per group key. An entry stays until another option of that group is
     * checked, even after its row is rebuilt.
     */
    private val selectedItems = HashMap<Int, FilterOption>()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        this.orientation = LinearLayout.VERTICAL
    }

    /**
     * Counts group rows created so far, not options, whatever their visibility.
     */
    fun getFilterCount(): Int {
        return groupViews.size
    }

    /**
     * Replaces every button in the row for group, creating the row on first use, and skips null
     * options. Each button carries its FilterOption as its tag so the checked listener can recover
     * it.
     */
    fun showGroup(filterOptions: List<FilterOption?>, group: Int) {
        val mInflater = LayoutInflater.from(context)
        var vg = groupViews[group]
        if (vg != null) {
            vg.visibility = View.VISIBLE
        } else {
            vg = mInflater.inflate(R.layout.view_radio_group_cate, null)
            groupViews[group] = vg
            addView(vg)
        }

        val radioGroup = vg.findViewById<RadioGroup>(R.id.radioGroup)
        try {
            radioGroup.removeAllViews()
        } catch (ignore: Exception) {
        }

        if (!CollectionUtils.isEmpty(filterOptions)) {
            for (filterOption in filterOptions) {
                if (filterOption == null) {
                    continue
                }
                // Stamps the group onto the option so the listener knows which selectedItems slot
                // to fill.
                filterOption.groupType = group
                val rb = mInflater.inflate(R.layout.view_radio_cate, null) as RadioButton
                rb.text = filterOption.name
                rb.tag = filterOption
                radioGroup.addView(rb)
                // The listener is attached before isChecked is set. An option passed in as checked
                // therefore fires it at once, is recorded in selectedItems and is applied to the
                // condition while the row is being built.
                rb.setOnCheckedChangeListener(checkedChangeListener)
                rb.isChecked = filterOption.checked
            }
        }
    }

    /**
     * Never returns null. With nothing checked in the group it returns a blank option whose id is
     * 0 and yearRange is empty, and that blank value is what goes into the condition.
     */
    fun getSelectedItem(groupType: Int): FilterOption {
        return if (selectedItems[groupType] != null) {
            selectedItems[groupType]!!
        } else FilterOption("", "", false)
    }

    /**
     * On a down event asks the ancestors not to intercept the rest of the gesture, so touches that
     * start on the header stay with this view and its buttons.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Runs on every check-state change of a button built by showGroup. A RadioGroup unchecks the
     * old button when a new one is checked, and only the newly checked one is handled.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if(isChecked) {
                val filterOption = buttonView.tag as FilterOption
                selectedItems[filterOption.groupType] = filterOption
                // The registered listener must also be a FilterConditionListener, or the cast
                // below throws. With no listener registered, the choice is only stored in
                // selectedItems.
                conditionListener?.let { listener ->
                    val task = listener as FilterConditionListener
                    val fragment = task.fragment
                    val response = task.response
                    var needRefresh = false

                    // Group 0 holds channel options. Picking one sets the fragment's selectedIndex
                    // from the matching channel's catId, may show that channel's notice, and
                    // rebuilds group 4 from the response's types for the new channel id.
                    if (filterOption.groupType == 0) {
                        fragment.filteredChannels?.filter { it.channelId == filterOption.id }?.run {
                            forEach { channel ->
                                fragment.selectedIndex = channel.catId
                                // Category 2 channels show their notice while no choice has been stored
                                if (channel.catId == 2 && !channel.notice.isNullOrEmpty() && SettingsStore.getCat2Handle() == -1) {
                                    // isCancelable is false, so back presses and outside touches
                                    // don't cancel the dialog. Its buttons are given the
                                    // fragment's LaunchDisableLoadingAction and
                                    // LaunchEnableLoadingAction.
                                    val dialog = ConfirmDialog(
                                        channel.notice!!,
                                        fragment.getString(R.string.continue_browser),
                                        fragment.getString(R.string.close_forever),
                                        LaunchDisableLoadingAction(fragment),
                                        LaunchEnableLoadingAction(fragment)
                                    )
                                    dialog.cancelTextColor = ResourceUtils.getColorCompat(R.color.textPrimary)
                                    dialog.confirmTextColor = ResourceUtils.getColorCompat(R.color.colorAccent)
                                    dialog.autoDismiss = true
                                    dialog.isCancelable = false
                                    dialog.show(fragment.childFragmentManager, null)
                                }
                            }
                        }

                        // Group 4 is rebuilt before the condition is read below. A preselected
                        // type in the new list thus registers in selectedItems first, because its
                        // listener call runs nested inside this one.
                        fragment.filterHeader?.run {
                            showGroup(fragment.buildShowTypeItems(filterOption.id, response.typesMap), 4)
                        }
                    }

                    // Groups map to fields as 0 channelId, 4 typeId, 3 regionId, 2 langId, 5
                    // yearRange and 1 sort. getSelectedItem never returns null, so the view
                    // model's current value is used only when the fragment has no filterHeader.
                    val channelId = fragment.filterHeader?.getSelectedItem(0)?.id ?: (fragment.viewModel as FilterViewModel).condition.value!!.channelId
                    val typeId = fragment.filterHeader?.getSelectedItem(4)?.id ?: (fragment.viewModel as FilterViewModel).condition.value!!.typeId
                    val regionId = fragment.filterHeader?.getSelectedItem(3)?.id ?: (fragment.viewModel as FilterViewModel).condition.value!!.regionId
                    val langId = fragment.filterHeader?.getSelectedItem(2)?.id ?: (fragment.viewModel as FilterViewModel).condition.value!!.langId
                    val yearRange = fragment.filterHeader?.getSelectedItem(5)?.yearRange ?: (fragment.viewModel as FilterViewModel).condition.value!!.yearRang
                    val sort = fragment.filterHeader?.getSelectedItem(1)?.id ?: (fragment.viewModel as FilterViewModel).condition.value!!.sort
                    val tmpCondition = FilterCondition(channelId, typeId, regionId, langId, yearRange, sort)
                    // Compared with equals. The view model is updated and a refresh spinner
                    // started only when equals reports a difference, so re-checking the same
                    // choices does nothing.
                    if (tmpCondition != (fragment.viewModel as FilterViewModel).condition.value) {
                        (fragment.viewModel as FilterViewModel).condition.value = tmpCondition
                        needRefresh = true
                    }

                    if (needRefresh) {
                        fragment.refreshLayout?.isRefreshing = true
                    }
                }
            }
        }
    }

    fun setConditionChangeListener(l: ConditionChangeListener){
        conditionListener = l
    }
}
