/*
 * Handles the setting switches, chosen by kind. 0 launches SettingSwitchLambda on the activity's
 * lifecycle scope. 1 and 2 combine the cbMediaCodecOnly and cbPreferSoftware states into one
 * decoder mode. Each mode is written both to SettingsStore and to ExoDecoderSettings, so the
 * stored and the live value always agree.
 */
package app.ui.lambda

import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import app.coroutine.AppDispatchers
import app.storage.SettingsStore
import com.selrevik.video.activity.SettingActivity
import com.selrevik.video.util.video.ExoDecoderSettings
import kotlinx.coroutines.launch

class RenderModeSwitchListener(private val activity: SettingActivity, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // The adult switch (cbCat2): stored and sent to the server by AdultSetting, on main.
                activity.lifecycleScope.launch { SettingSwitchLambda(isChecked)() }
            }

            // The switch's own state wins here: checked gives mode 0. Unchecked falls back to
            // cbPreferSoftware, giving 2 when that box is checked and 1 otherwise.
            1 -> {
                if (isChecked) {
                    SettingsStore.setDecoderMode(0)
                    ExoDecoderSettings.setRenderMode(0)
                } else if (activity.binding.cbPreferSoftware.isChecked) {
                    SettingsStore.setDecoderMode(2)
                    ExoDecoderSettings.setRenderMode(2)
                } else {
                    SettingsStore.setDecoderMode(1)
                    ExoDecoderSettings.setRenderMode(1)
                }
            }

            else -> {
                // cbMediaCodecOnly takes priority over this switch. While it is checked, the mode
                // stays 0 whatever isChecked is. Otherwise this switch decides: with
                // cbMediaCodecOnly off and this switch on, the result is mode 2, and with both off
                // it is mode 1.
                if (activity.binding.cbMediaCodecOnly.isChecked) {
                    SettingsStore.setDecoderMode(0)
                    ExoDecoderSettings.setRenderMode(0)
                } else if (isChecked) {
                    SettingsStore.setDecoderMode(2)
                    ExoDecoderSettings.setRenderMode(2)
                } else {
                    SettingsStore.setDecoderMode(1)
                    ExoDecoderSettings.setRenderMode(1)
                }
            }
        }
    }
}
