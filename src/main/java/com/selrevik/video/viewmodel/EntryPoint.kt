/*
 * Declares two entry points, IN_POPUP and IN_PROFILE, with no behaviour.
 */
package com.selrevik.video.viewmodel

enum class EntryPoint {
    IN_POPUP, IN_PROFILE
}
