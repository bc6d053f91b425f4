/*
 * Sets the titles of the user screen's tabs for a TabLayoutMediator from the user story string
 * resource.
 */
package app.ui.callbacks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.UserFragment

internal class UserTabConfigurator(
    private val fragment: UserFragment,
    private val variant: Int,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (variant) {
            // The title list holds a single entry, so position 0 is the only index it can serve.
            0 -> tab.text = listOf(fragment.getString(R.string.user_story))[position]
            else -> tab.text = listOf(fragment.getString(R.string.user_story))[position]
        }
    }
}
