package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/**
 * A fragment's view model of type VM, made on first use: from the activity's store when
 * [activityCache] says so, else the parent fragment's when [parent] says so, else its own.
 * [factory] defaults to the default factory of the same owner.
 */
inline fun <reified VM : ViewModel> vm(
    fragment: Fragment,
    noinline activityCache: () -> Boolean,
    noinline parent: () -> Boolean,
    noinline factory: (() -> ViewModelProvider.Factory)?,
): Lazy<VM> = ViewModelLazy(
    VM::class,
    FragmentStoreLambda(activityCache, fragment, parent),
    factory ?: FragmentFactoryLambda(activityCache, fragment),
    {
        if (activityCache()) fragment.requireActivity().defaultViewModelCreationExtras
        else fragment.defaultViewModelCreationExtras
    },
)

/** The same for this fragment, with its own store unless told otherwise. */
@JvmName("fragmentVm")
inline fun <reified VM : ViewModel> Fragment.vm(
    noinline activityCache: () -> Boolean = { false },
    noinline parent: () -> Boolean = { false },
    noinline factory: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = vm(this, activityCache, parent, factory)
