/*
 * Hosts a nested navigation graph inside the child NavHostFragment at R.id.nav_container, with the
 * graph resource and start destination supplied as arguments. newInstance stores both ids under
 * "nav_graph" and "nav_start". onViewCreated reads them from arguments on first creation or from
 * saved state afterwards. It then registers the activity as a destination listener if the activity
 * implements that interface, and installs the graph with the chosen start. onSaveInstanceState
 * writes the same keys back, and onDestroyView removes the listener, so registration is paired
 * with each view lifecycle.
 */
package com.selrevik.video.fragment.home

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.selrevik.video.FSBaseFragment
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.FragmentHomeHolderBinding

class HomeHolderPage : FSBaseFragment<FragmentHomeHolderBinding>(
    R.layout.fragment_home_holder,
    FragmentHomeHolderBinding::bind,
) {
    companion object {
        @JvmStatic
        fun newInstance(
            @NavigationRes navGraph: Int,
            @IdRes navStart: Int,
        ): HomeHolderPage {
            return HomeHolderPage().apply {
                arguments = bundleOf().apply {
                    putInt("nav_graph", navGraph)
                    putInt("nav_start", navStart)
                }
            }
        }
    }

    /**
     * Both hold 0 until onViewCreated copies them from arguments or saved state.
     */
    var navGraph = 0
    var navStart = 0

    val navController: NavController get() = navController2

    /**
     * Looked up on every access; the cast throws if nothing is at nav_container or the fragment
     * there is not a NavHostFragment.
     */
    val navController2: NavController
        get() = (childFragmentManager.findFragmentById(R.id.nav_container) as NavHostFragment).navController

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().run {
            if (this is NavController.OnDestinationChangedListener) {
                // Mirrors the registration in onViewCreated, so each view creation adds the
                // activity once and each view destruction removes it.
                navController2.removeOnDestinationChangedListener(this)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("nav_graph", navGraph)
        outState.putInt("nav_start", navStart)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            // The !! throws only when the fragment has no arguments bundle; a missing key would
            // yield 0 instead.
            navGraph = arguments?.getInt("nav_graph")!!
            navStart = arguments?.getInt("nav_start")!!
        } else {
            navGraph = savedInstanceState.getInt("nav_graph")
            navStart = savedInstanceState.getInt("nav_start")
        }

        // setup navigation with destination listener
        requireActivity().run {
            if (this is NavController.OnDestinationChangedListener) {
                navController2.addOnDestinationChangedListener(this)
            }
        }
        // inflate the graph with the chosen start destination
        val graph = navController2.navInflater.inflate(navGraph)
        // Overriding the start before assigning the graph makes the controller open navStart
        // rather than the start declared in the resource.
        graph.setStartDestination(navStart)
        navController2.graph = graph
    }
}
