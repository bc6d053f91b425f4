/*
 * Suspend function that puts two Ints into a Pair, first argument first.
 */
package com.selrevik.video.viewmodel.home

private suspend fun IntPairCombiner(a: Int, b: Int) = Pair(a, b)
