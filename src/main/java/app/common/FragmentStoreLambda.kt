/*
 * Picks a ViewModelStore: the activity's when activityCache() is true, the parent fragment's when
 * parent returns true, and otherwise the fragment's own. requireActivity throws if the fragment is
 * not attached.
 */
package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentStoreLambda(private val activityCache: () -> Boolean, private val thisVm: Fragment, private val parent: (() -> Boolean)?): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return if (activityCache()) {
            thisVm.requireActivity().viewModelStore
        } else if (parent?.let { it() } == true) {
            // With no parent fragment this falls back to the fragment's own store.
            thisVm.parentFragment?.viewModelStore ?: thisVm.viewModelStore
        } else {
            thisVm.viewModelStore
        }
    }
}
