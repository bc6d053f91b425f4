/*
 * Turns each file from the upstream flow into an avatar upload. The file is sent as a multipart
 * part named file, and the raw reply is parsed into an UploadResponse for the downstream
 * collector.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.UploadResponse
import java.io.File
import json.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import repo.UserRepo

public class AvatarUploadEmitter(private val collector: FlowCollector<UploadResponse>) : FlowCollector<File> {
    override suspend fun emit(value: File) {
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), value)
        val body = MultipartBody.Part.createFormData("file", value.name, requestBody)
        // Suspends until the upload call returns; if it throws, the error ends collection and
        // nothing is emitted.
        val response = UserRepo.api.uploadAvatar(body)
        // The upload answer comes back as a raw body and is parsed by hand
        JsonUtils.fromJson(response.bytes().toString(Charsets.UTF_8), UploadResponse::class.java)
                .let { collector.emit(it) }
    }
}
