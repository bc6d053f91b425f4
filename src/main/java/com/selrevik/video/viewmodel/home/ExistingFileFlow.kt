/*
 * Wraps an upstream file flow so that collecting it yields only existing files, by routing each
 * emission through ExistingFileCollector.
 */
package com.selrevik.video.viewmodel.home

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExistingFileFlow(private val upstream: Flow<File>) : Flow<File> {
    override suspend fun collect(collector: FlowCollector<File>) {
        upstream.collect(ExistingFileCollector(collector))
    }
}
