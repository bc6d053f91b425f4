/*
 * Fills the app's context holders with this instance, then runs the start-up tasks; onCreate
 * returns only once every task that is waited for has finished, main-thread ones having run in
 * place.
 */
package com.selrevik.video

import android.app.Application
import app.common.AppConfig
import app.framework.Framework
import app.startup.AppProvider
import app.startup.AppState
import app.startup.AsyncHighPriorityInitTask
import app.startup.BasicComponentsInitTask
import app.startup.CoreComponentsInitTask
import app.startup.DelayComponentsInitTask
import app.startup.VideoComponentsInitTask
import app.util.InitTask

/** The application: sets up the context holders, then runs the start-up tasks. */
class FSApplication : Application() {

    companion object {
        lateinit var app: FSApplication
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        AppState.app = this
        AppConfig.application = this
        Framework.contextGetter = AppProvider(this)
        // The holders are set first so each task finds them filled, and the tasks start in the
        // listed order.
        InitTask.runAll(
            CoreComponentsInitTask,
            BasicComponentsInitTask,
            VideoComponentsInitTask,
            AsyncHighPriorityInitTask,
            DelayComponentsInitTask,
        )
    }
}
