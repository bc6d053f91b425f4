/*
 * Shows a full-screen bottom sheet listing UPnP devices published by a PlayerController. Showing
 * the dialog observes the device list, shows any list already present and calls the controller's
 * start and hideControls. Choosing a device selects it and, when something is playing, plays it on
 * that device and dismisses. Dismissing removes the observer. onStart calls refresh, and onStop
 * calls showControls.
 */
package com.selrevik.video.activity.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.detail.ui.SearchDialogClickListener
import app.ui.lambda.ResultObserver
import com.evlania.candy.upnp.RemoteDevice
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.DialogUpnpSearchBinding
import com.selrevik.video.view.adapter.detail.UpnpDeviceAdapter
import panel.PlayerController

class UpnpSearchDialog(
    context: Context,
    private val viewModel: PlayerController
) : BottomSheetDialog(context) {

    /**
     * Inflated without a parent; the first read is setContentView in init, which attaches the root
     * to the sheet container.
     */
    val binding: DialogUpnpSearchBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_upnp_search,
            null,
            false
        )
    }

    private var adapter: UpnpDeviceAdapter? = null

    /**
     * Must stay lazy: binding.root has a parent only after setContentView. A peek height equal to
     * the screen height keeps the sheet from resting half open.
     */
    private val behaviorLazy: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from(binding.root.parent as View).also {
            it.peekHeight = this@UpnpSearchDialog.context.resources.displayMetrics.heightPixels
            it.setBottomSheetCallback(UpnpSearchSheetCallback(this, it))
        }
    }

    /**
     * Registered with observeForever in show, so no lifecycle removes it; the removeObserver call
     * in dismiss is what stops updates.
     */
    private val deviceObserver: Observer<List<RemoteDevice>> = ResultObserver(this)

    init {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setWindowAnimations(R.style.BottomSheetDialogAnimations)
        setContentView(binding.root)
    }

    override fun dismiss() {
        super.dismiss()
        viewModel.deviceListLive.removeObserver(deviceObserver)
    }

    fun showDevices(devices: List<RemoteDevice>) {
        // Builds a new adapter on each call, replacing the previous one. A click always stores the
        // selected device, but plays only when both halves of currentPlaying are non-null, passing
        // second before first.
        adapter = UpnpDeviceAdapter {
            viewModel.selectedDeviceLive.value = it
            viewModel.currentPlaying.takeIf { p -> p.first != null && p.second != null }?.let { p ->
                viewModel.play(p.second!!, p.first!!, viewModel.playInfo)
                dismiss()
            }

        }.apply {
            submitItems(devices, true)
        }
        binding.rvDevices.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        viewModel.refresh()
    }

    override fun onStop() {
        super.onStop()
        viewModel.showControls()
    }

    override fun show() {
        super.show()
        val context = context

        viewModel.deviceListLive.observeForever(deviceObserver)
        binding.ivClose.setOnClickListener(SearchDialogClickListener(this, DEFAULT_INDEX))
        val layoutManager = GridLayoutManager(context, 1)
        binding.rvDevices.layoutManager = layoutManager
        viewModel.deviceListLive.value?.let {
            showDevices(it)
        }

        binding.tvHelp.setOnClickListener(SearchDialogClickListener(this, 1))

        viewModel.start()

        viewModel.hideControls()

        // design_bottom_sheet is the Material sheet container. Stretching it to MATCH_PARENT,
        // together with the peek height and the expanded state, makes the sheet fill the screen.
        val dialogView = findViewById<FrameLayout>(R.id.design_bottom_sheet)
        dialogView?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
        }
        behaviorLazy.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
