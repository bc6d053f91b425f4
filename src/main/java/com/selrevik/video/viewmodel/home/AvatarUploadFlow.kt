/*
 * Maps a flow of files to upload results; each collection re-collects the files through a new
 * AvatarUploadEmitter, so the uploads repeat for every collector.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.UploadResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

public class AvatarUploadFlow(private val flow: Flow<File>) : Flow<UploadResponse> {
    override suspend fun collect(collector: FlowCollector<UploadResponse>) {
        flow.collect(AvatarUploadEmitter(collector))
    }
}
