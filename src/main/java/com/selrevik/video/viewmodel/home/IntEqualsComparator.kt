/*
 * Singleton function object that reports whether two Ints are equal.
 */
package com.selrevik.video.viewmodel.home

private object IntEqualsComparator : (Int, Int) -> Boolean {
    override fun invoke(p1: Int, p2: Int) = p1 == p2
}
