package com.selrevik.video.bean.parcel

/**
 * Something on the home feed that opens a show when tapped.
 */
sealed interface IShow {
    fun series(): Series?
}
