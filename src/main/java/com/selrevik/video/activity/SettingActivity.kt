/*
 * Builds the settings screen. onCreate wires each row to a SettingClickListener tagged with its
 * own index and each checkbox to RenderModeSwitchListener or TestHostSwitchListener, after setting
 * its initial state from AppConfig.prefs or SettingsStore. The cat2 row is shown only when
 * "midnight_setting" is nonzero, and the media codec, prefer-software and test host rows only in
 * debug builds. A SettingRepeatLambda runs in lifecycleScope with STARTED as its state, and
 * PageStatistics reports the page as "SETTINGS".
 */
package com.selrevik.video.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.ActivitySettingBinding
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.viewmodel.home.HomeViewModel
import statistics.PageStatistics
import app.common.AppConfig
import app.storage.SettingsStore
import app.ui.lambda.RenderModeSwitchListener
import app.ui.lambda.SettingClickListener
import app.ui.lambda.SettingRepeatLambda
import app.ui.lambda.TestHostSwitchListener
import app.viewmodel.AppViewModelFactory
import kotlinx.coroutines.launch

/**
 * 设置页面
 */
class SettingActivity : FSBaseActivity(), PageStatistics {

    val binding: ActivitySettingBinding by lazy {
        inflateBinding<ActivitySettingBinding>(R.layout.activity_setting)
    }
    val homeViewModel: HomeViewModel by viewModels()
    val viewModelFactoryLazy by lazy { AppViewModelFactory() }

    var emailLoginDialog: EmailLoginSheetDialog? = null

    companion object {
        @JvmStatic
        val DEFAULT_CODE = 0
    }

    /**
     * Fixed parameters sent with this page's statistics.
     */
    override val pageParams: Map<String, String>
        get() = mapOf("page" to "SETTINGS")

    override val isResumeTracked: Boolean
        get() = false

    /**
     * Takes the PageStatistics interface's default explicitly, so this value does not come from
     * another supertype.
     */
    override val isPageEnabled: Boolean get() = super<PageStatistics>.isPageEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument, 0 for back through 4 for feedback, is the only thing that tells
        // these listeners apart.
        binding.ivBack.setOnClickListener(SettingClickListener(this, 0))
        binding.clVersion.setOnClickListener(SettingClickListener(this, 1))
        // Update label followed by the version name in parentheses, for example
        // "label(versionName)".
        val version = "${getText(R.string.setting_update)}(${app.common.AppConfig.versionName()})"
        binding.tvVersion.text = version
        binding.clSignOut.setOnClickListener(SettingClickListener(this, 2))
        binding.clAppPath.setOnClickListener(SettingClickListener(this, 3))
        // An absent "midnight_setting" key reads as DEFAULT_CODE (0), so the cat2 row and its
        // divider stay hidden until a nonzero value is stored.
        binding.clCat2.visibility = if (AppConfig.prefs.getInt("midnight_setting", DEFAULT_CODE) == 0) View.GONE else View.VISIBLE
        binding.splitCat2.visibility = if (AppConfig.prefs.getInt("midnight_setting", DEFAULT_CODE) == 0) View.GONE else View.VISIBLE
        val cat2Handle = SettingsStore.cat2Handle
        // Both -1 and 1 count as on, so any other value, such as 0 or 2, leaves the box unchecked.
        binding.cbCat2.isChecked = (cat2Handle == -1 || cat2Handle == 1)
        // RenderModeSwitchListener index 0 is cat2, and 1 and 2 (below) are the decoder boxes.
        binding.cbCat2.setOnCheckedChangeListener(RenderModeSwitchListener(this, 0))
        binding.clFeedback.setOnClickListener(SettingClickListener(this, 4))
        val minState = Lifecycle.State.STARTED
        // Rejects the two states that cannot serve as a minimum before the state is handed to
        // SettingRepeatLambda.
        if (minState == Lifecycle.State.INITIALIZED || minState == Lifecycle.State.DESTROYED) {
            throw IllegalArgumentException("minState must be between INITIALIZED and DESTROYED")
        }
        // lifecycleScope ties the coroutine to this activity, so it is cancelled on destroy.
        lifecycleScope.launch { SettingRepeatLambda(this@SettingActivity, minState, this@SettingActivity)() }
        binding.clMediaCodecOnly.visibility = if (app.common.AppConfig.isDebugMode()) View.VISIBLE else View.GONE
        binding.splitMediaCodecOnly.visibility = if (app.common.AppConfig.isDebugMode()) View.VISIBLE else View.GONE
        binding.clTestHost.visibility = if (app.common.AppConfig.isDebugMode()) View.VISIBLE else View.GONE
        binding.splitTestHost.visibility = if (app.common.AppConfig.isDebugMode()) View.VISIBLE else View.GONE
        binding.clPreferSoftware.visibility = if (app.common.AppConfig.isDebugMode()) View.VISIBLE else View.GONE
        binding.splitPreferSoftware.visibility = if (app.common.AppConfig.isDebugMode()) View.VISIBLE else View.GONE
        // Release builds always use 0. Then media-codec-only is checked and prefer-software is
        // not, while a stored 1 leaves both unchecked.
        val spDecoderCode = if (app.common.AppConfig.isDebugMode()) SettingsStore.settingsPrefs.getInt("decoder_mode", 0) else 0
        binding.cbMediaCodecOnly.isChecked = spDecoderCode == 0
        binding.cbPreferSoftware.isChecked = spDecoderCode == 2
        binding.cbMediaCodecOnly.setOnCheckedChangeListener(RenderModeSwitchListener(this, 1))
        binding.cbPreferSoftware.setOnCheckedChangeListener(RenderModeSwitchListener(this, 2))
        // Outside debug builds the box starts unchecked whatever is stored.
        binding.cbTestHost.isChecked = if (app.common.AppConfig.isDebugMode()) SettingsStore.settingsPrefs.getBoolean("test_host", false) else false
        binding.cbTestHost.setOnCheckedChangeListener(TestHostSwitchListener)
    }

    override fun onStop() {
        super.onStop()
        // Dismisses any login sheet held in emailLoginDialog when the screen stops, and does
        // nothing while the field is null.
        emailLoginDialog?.dismiss()
    }
}
