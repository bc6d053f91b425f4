/*
 * Supplies a ViewModel factory, taking the host activity's default factory when activityCache() is
 * true and the fragment's own otherwise.
 */
package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentFactoryLambda(private val activityCache: () -> Boolean, private val thisVm: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return if (activityCache()) {
            thisVm.requireActivity().defaultViewModelProviderFactory
        } else {
            thisVm.defaultViewModelProviderFactory
        }
    }
}
