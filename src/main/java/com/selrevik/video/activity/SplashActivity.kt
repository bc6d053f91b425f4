/*
 * Shows the launch screen until startup completes. onCreate hides the system bars, records an
 * elapsed-realtime start and calls startHome. While AppState is uninitialized, startHome retries
 * every 200 ms through SplashHandOverRunnable. Once it is ready, startHome fills
 * viewModel.identityState from the cached identity or a background IdentityLoader and observes it
 * with SplashLaunchObserver, which receives the start time. onDestroy clears pending main-handler
 * callbacks so retries stop with the activity.
 */
package com.selrevik.video.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.audio.SplashHandOverRunnable
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.viewmodel.SplashViewModel
import com.tencent.mars.xlog.Log
import app.common.AppConfig
import app.comment.IdentityLoader
import app.coroutine.AppDispatchers
import app.startup.AppState
import app.storage.SessionManager
import app.toast.CollectionUtils
import app.toast.NavigationBarUtil
import app.ui.lambda.SplashLaunchObserver
import kotlinx.coroutines.launch

class SplashActivity : FSBaseActivity() {

    val viewModel: SplashViewModel by viewModels()

    companion object {
        @JvmStatic
        val DEFAULT_STATE = 0
        // Evaluated once when the companion is initialized: 1,000 ms in debug builds, 2,000 ms
        // otherwise.
        val splashDelay = if (app.common.AppConfig.isDebugMode()) 1_000L else 2_000L
    }

    fun startHome(pre: Long) {
        if (!AppState.initialized) {
            Log.w(simpleClassName, "start home but component not init.")
            // The original start time is passed on, so a delayed retry does not reset it.
            mainHandler.postDelayed(SplashHandOverRunnable(this, pre), 200)
            return
        }
        SessionManager.updateUserInfo(SessionManager.userInfo)
        // Use the cached identity when present, otherwise load it in the background
        if (CollectionUtils.isNotEmpty(AppConfig.identity)) {
            viewModel.identityState.value = AppConfig.identity
        } else {
            viewModel.viewModelScope.launch { IdentityLoader(viewModel).load() }
        }
        // LiveData hands its latest value to a newly active observer, so the cached identity set
        // above still reaches SplashLaunchObserver.
        viewModel.identityState.observe(this, SplashLaunchObserver(pre, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setupTransparentNav(this)
        // When the activity was brought to the front of an existing task, it finishes at once
        // without running the splash.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        // elapsedRealtime is monotonic and unaffected by wall-clock changes, which makes it
        // suitable for measuring time spent on the splash.
        val pre = SystemClock.elapsedRealtime()
        startHome(pre)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }
}
