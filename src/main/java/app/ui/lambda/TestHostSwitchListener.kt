package app.ui.lambda

import android.widget.CompoundButton
import app.storage.SettingsStore

/**
 * Debug switch: stores "test_host" in the settings store; requests then go to the test host
 * (read by j1_2.f()).
 */
object TestHostSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SettingsStore.settingsPrefs.putBoolean("test_host", isChecked)
    }
}
