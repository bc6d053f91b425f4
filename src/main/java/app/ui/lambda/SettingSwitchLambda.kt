package app.ui.lambda

import app.common.AdultSetting

/**
 * 勾选状态变化
 */
class SettingSwitchLambda(
    private val isChecked: Boolean
) {
    /**
     * Hands the switch's checked state to AdultSetting and suspends until that call returns.
     */
    suspend operator fun invoke() {
        AdultSetting.updateAdultSetting(isChecked)
    }
}
