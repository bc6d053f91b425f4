package app.framework

import android.content.Context

/** Hands the application context to code that has none; FSApplication sets [contextGetter]. */
object Framework {
    lateinit var contextGetter: () -> Context

    val context: Context get() = contextGetter()
}
