package androidx.core.view

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.toast.LazyBinding

/**
 * View lifecycle observer of a LazyBinding: the new binding gets its initializer once the view is
 * created, and is dropped with the view, so the next access binds the next view.
 */
internal class LazyBindingLifecycleObserver(
    private val lazy: LazyBinding,
    private val fragment: Fragment,
    private val initializer: (ViewDataBinding) -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> lazy.binding?.let(initializer)
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                lazy.binding = null
            }
            else -> {}
        }
    }
}
