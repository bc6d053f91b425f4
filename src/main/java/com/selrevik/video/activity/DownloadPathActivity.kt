/*
 * Lists download paths. onCreate wires the back button, attaches DownloadPathAdapter to the list,
 * and starts SdcardPathLoader.load on the background dispatcher inside lifecycleScope, so the load
 * is cancelled when the activity is destroyed.
 */
package com.selrevik.video.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.BackClickListener
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.ActivityDownloadPathBinding
import com.selrevik.video.view.adapter.DownloadPathAdapter
import kotlinx.coroutines.Job
import app.coroutine.AppDispatchers
import kotlinx.coroutines.launch
import app.ui.lambda.SdcardPathLoader

class DownloadPathActivity : FSBaseActivity() {

    companion object {
    }

    private val binding by lazy { inflateBinding<ActivityDownloadPathBinding>(R.layout.activity_download_path) }
    val adapter = DownloadPathAdapter()
    private var downloadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.setOnClickListener(BackClickListener(this))
        binding.recyclerView.adapter = adapter
        // Cancels any earlier load before the handle is replaced; on a fresh instance the field is
        // still null and the ?. call does nothing.
        downloadJob?.cancel(null)
        downloadJob = lifecycleScope.launch(AppDispatchers.background) { SdcardPathLoader.load(this@DownloadPathActivity) }
    }
}
