/*
 * Takes a share outcome flag and, once the fragment is resumed, shows a success or failure toast
 * for it; the string argument is not used.
 */
package app.ui.callbacks

import androidx.lifecycle.lifecycleScope
import com.selrevik.video.fragment.DailyTaskFragment

class DailyTaskStateAction(private val fragment: DailyTaskFragment) : (Boolean, String?) -> Unit {
    override fun invoke(p1: Boolean, p2: String?) {
        fragment.lifecycleScope.launchWhenResumed {
            ShareResultCoroutine(p1).invoke()
        }
    }
}
