/*
 * Forwards each emitted file downstream only if it exists at the moment of emission, and silently
 * drops missing files.
 */
package com.selrevik.video.viewmodel.home

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class ExistingFileCollector(private val downstream: FlowCollector<File>) : FlowCollector<File> {
    override suspend fun emit(value: File) {
        if (value.exists()) {
            downstream.emit(value)
        }
    }
}
