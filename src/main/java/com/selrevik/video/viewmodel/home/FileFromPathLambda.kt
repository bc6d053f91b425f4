/*
 * Wraps a path string in a java.io.File from a suspend context.
 */
package com.selrevik.video.viewmodel.home

import java.io.File

private suspend fun FileFromPathLambda(path: String) = File(path)
