package com.selrevik.video

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selrevik.video.awesome.R

/** The app's activities: a main-thread handler, a log tag, and the content set from a bound layout. */
abstract class FSBaseActivity : AppCompatActivity() {
    val simpleClassName: String = javaClass.simpleName
    val mainHandler = Handler(Looper.getMainLooper())
    val titleBarHeight: Int get() = resources.getDimensionPixelSize(R.dimen.title_bar_height)

    fun <T : ViewDataBinding> inflateBinding(layout: Int): T =
        DataBindingUtil.setContentView<T>(this, layout).also { it.lifecycleOwner = this }
}
