/*
 * Returns a lambda that builds a UserMedalPagingSource from pair.first and this view model;
 * pair.second is not read.
 */
package com.selrevik.video.viewmodel.home

private fun ProfileViewModel.MedalRepoFactory(pair: Pair<Int, Int>) = {
    UserMedalPagingSource(pair.first, this)
}
