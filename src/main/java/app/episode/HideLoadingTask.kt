/*
 * Suspends while it turns the adult setting off, so call it from a coroutine.
 */
package app.episode

import app.common.AdultSetting

class HideLoadingTask {
    suspend fun invoke() {
        AdultSetting.updateAdultSetting(false)
    }
}
