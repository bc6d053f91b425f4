package com.selrevik.video

import android.os.Looper
import app.startup.AppState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Application from the manifest runs the start-up tasks; the last one marks the start done. */
@RunWith(RobolectricTestRunner::class)
class FSApplicationStartTest {

    @Test
    fun startUpTasksRunUntilInitialized() {
        assertTrue(RuntimeEnvironment.getApplication() is FSApplication)
        // The async task finishes on a worker; the main looper runs what the tasks post meanwhile.
        val deadline = System.currentTimeMillis() + 20_000
        while (!AppState.initialized && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("AppState.initialized after the start-up tasks", AppState.initialized)
    }
}
