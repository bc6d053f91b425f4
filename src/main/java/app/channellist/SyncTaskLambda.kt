/*
 * Suspends while AdultSetting fetches the adult setting.
 */
package app.channellist

import app.common.AdultSetting

class SyncTaskLambda {
    suspend operator fun invoke() {
        AdultSetting.fetchAdultSetting()
    }
}
