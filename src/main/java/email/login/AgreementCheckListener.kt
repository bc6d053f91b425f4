package email.login

import android.widget.CompoundButton
import app.storage.SettingsStore

/**
 * Remembers the agreement checkbox of the login and register sheets in the settings.
 */
object AgreementCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SettingsStore.settingsPrefs.putBoolean("read_agreement", isChecked)
    }
}
