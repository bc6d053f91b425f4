/*
 * Three display modes; Unset comes first, so its ordinal is zero.
 */
package com.selrevik.video.viewmodel.home

enum class DisplayMode {
    Unset,
    Portrait,
    Minibar
}
