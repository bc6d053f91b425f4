package androidx.navigation

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Click listener of the screens' back buttons: an activity finishes, a fragment navigates up in
 * its nav graph.
 */
class BackClickListener private constructor(private val activity: Activity?, private val fragment: Fragment?) :
    View.OnClickListener {

    constructor(activity: Activity) : this(activity, null)

    constructor(fragment: Fragment) : this(null, fragment)

    override fun onClick(v: View) {
        activity?.finish()
        fragment?.findNavController()?.navigateUp()
    }
}
