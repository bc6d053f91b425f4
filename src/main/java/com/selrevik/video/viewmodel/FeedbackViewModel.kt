/*
 * Collects app log files, zips them into one archive, uploads the archive, then sends a feedback
 * record that points to the returned file id. The upload and feedback calls run on the IO
 * dispatcher, and the result is published as a LiveData value on the main dispatcher.
 * submitFeedback depends on compressLogs for the archive path, which is null when nothing was
 * packed. The companion holds one process-wide flag, and crashReport reads and writes that same
 * field.
 */
package com.selrevik.video.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.annotation.Keep
import app.comment.LogFileComparator
import app.comment.XlogFileFilter
import app.paging.api.SystemRepo
import app.storage.SessionManager
import app.toast.CollectionUtils
import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.netapi.response.UploadResponse
import com.selrevik.video.bean.parcel.UserInfo
import com.tencent.mars.xlog.Log
import app.common.AppConfig
import app.config.CachePaths
import app.coroutine.AppDispatchers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import json.JsonUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success

class FeedbackViewModel : ViewModel() {
    companion object {
        /**
         * Exposed as a plain static field to Java callers, and aliased by crashReport, so writing
         * either one changes both.
         */
        @JvmField
        var uploading = false
        @JvmField
        var defaultDesc = "Auto upload last crash or anr."

        /** Set by the start-up task when a crash or ANR log waits to be sent: the same flag. */
        var crashReport: Boolean
            get() = uploading
            set(value) {
                uploading = value
            }
    }

    @Suppress("SpellCheckingInspection")
    fun submitFeedback(desc: String, contact: String): LiveData<Resource<BaseResponse?>> {
        // Clearing the shared flag at the start means crashReport reads false from the moment a
        // submission begins.
        uploading = false
        // Returned at once, before any work runs; each path below sets exactly one value on it.
        val response = MutableLiveData<Resource<BaseResponse?>>()
        viewModelScope.launch(AppDispatchers.main) {
            try {
                // The block yields Any: a parse Exception, the UploadResponse when the upload was
                // rejected, or the feedback call's response, and the let below sorts these.
                withContext(AppDispatchers.io) {
                    // Null when the xlog directory is missing, when no files were gathered, or
                    // when gathering or zipping throws.
                    val logPath = try {
                        val logFiles: MutableList<File> = java.util.ArrayList()
                        val xlogDir = File(CachePaths.xlogPath)
                        val mmapDir = File(CachePaths.mmapPath)
                        val catFile = xlogDir.absolutePath + File.separator + "logs.txt"
                        if (xlogDir.exists()) {
                            // xlog
                            val xlogFiles = xlogDir.listFiles(XlogFileFilter)
                            if (xlogFiles != null) {
                                // Files are ordered by name; only indices 0 to 2 are kept, each
                                // only if under 3.5e6 bytes. For five files where the second is 4
                                // MB, indices 0 and 2 are added, 1 is skipped, and 3 and 4 are
                                // dropped.
                                java.util.Arrays.sort(xlogFiles) { o1: File, o2: File ->
                                    o1.name.compareTo(o2.name)
                                }
                                for (i in xlogFiles.indices) {
                                    if (i < 3 && xlogFiles[i].length() < 3.5e6) {
                                        logFiles.add(xlogFiles[i])
                                    }
                                }
                            }

                            // All mmap files are added with no size limit, but only when the xlog
                            // directory exists.
                            val mmapFiles = mmapDir.listFiles()
                            if (mmapFiles != null) {
                                java.util.Arrays.sort(mmapFiles, LogFileComparator.instance)
                                logFiles.addAll(mmapFiles)
                            }

                            val customLog = catFile
                            if (!CollectionUtils.isEmpty(customLog)) {
                                val file = File(customLog)
                                // logs.txt in the xlog directory is included only if it exists and
                                // is under the same 3.5e6-byte limit.
                                if (file.exists() && file.length() < 3.5e6) {
                                    logFiles.add(file)
                                }
                            }
                            // The synchronous flush writes buffered log lines to disk before
                            // zipping, so the archive holds the latest entries.
                            Log.appenderFlush(true)
                            compressLogs(logFiles)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        Log.e("FeedbackViewModel", "compress logs file error = $e")
                        null
                    }

                    val file = File(logPath)
                    val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                    val responseBody = SystemRepo.api.upload(part)
                    // The bytes are decoded with the platform default charset, which is UTF-8 on
                    // Android.
                    val json = String(responseBody.bytes())
                    val result = try {
                        JsonUtils.fromJson(json, UploadResponse::class.java)
                    } catch (e: Exception) {
                        // A parse failure is returned rather than thrown, so it reaches the
                        // Exception branch of the let.
                        return@withContext e
                    }
                    // The upload counts only when it succeeded and a file id came back; otherwise
                    // the UploadResponse is passed on and judged by the cast below.
                    if (!result.isSucceed || result.fid == null) {
                        return@withContext result
                    }

                    val userInfo: UserInfo? = SessionManager.getUserInfo()
                    // Format is "MANUFACTURER : BRAND : MODEL : abis". For example, ABIs arm64-v8a
                    // and armeabi-v7a end the string with "arm64-v8a-armeabi-v7a".
                    val deviceModel = (Build.MANUFACTURER + " : " + Build.BRAND + " : " + Build.MODEL + " : "
                            + Build.SUPPORTED_ABIS.joinToString("-"))

                    // The content is serialized to JSON and sent as one field, along with the
                    // contact and the uploaded file id.
                    val feedbackContent = FeedbackContent(desc, deviceModel, userInfo, AppConfig.versionCode())
                    return@withContext SystemRepo.api.feedback(JsonUtils.toJson(feedbackContent), contact, result.fid!!)
                }.let {
                    if (it is Exception) {
                        // An exception returned from the IO block becomes an ExceptionResult with
                        // code 0.
                        response.value = ExceptionResult(0, it, it.message?:"unkonwn error")
                        return@launch
                    }
                    // A value that is not a BaseResponse throws here, and the outer catch reports
                    // it.
                    val resp = it as BaseResponse
                    response.value = if (resp.isSucceed) {
                        Success(resp)
                    } else {
                        ApiError(resp.code, resp.msg)
                    }
                }
            } catch (e: Exception) {
                // Also catches network or IO errors thrown inside withContext, which propagate
                // rather than being returned.
                response.value = ExceptionResult(0, e, e.message?:"unkonwn error")
            }
        }
        return response
    }

    /**
     * Keeping the class stops shrinking from renaming fields, so the JSON keys match the property
     * names.
     */
    @Keep
    data class FeedbackContent(
        val desc: String,
        val deviceModel: String,
        val userInfo: UserInfo?,
        val appVersion: Int
    )

    /**
     * Writes every existing regular file into logsZip.zip in the xlog directory, naming each entry
     * by its bare file name. It returns the archive's absolute path, or null for an empty list or
     * any exception. Two files with the same name make ZipOutputStream throw, which yields null.
     */
    fun compressLogs(logFiles: List<File>): String? {
        if (logFiles.isEmpty()) {
            return null
        }
        var zipFilePath: String? = null
        var rs: OutputStream? = null
        var iz: ZipOutputStream? = null
        var fi: FileInputStream
        var mFile: File?
        val buffer = ByteArray(1024)
        try {
            val mCachePath = CachePaths.xlogPath
            val logsPath = File(mCachePath).absolutePath + File.separator + "logsZip.zip"
            logsPath.let {
                mFile = File(it)
                // Deleting the previous archive makes each call start from an empty file.
                if (mFile!!.exists()) {
                    mFile!!.delete()
                }
                mFile!!.createNewFile()
                rs = FileOutputStream(it)
                rs?.let { s ->
                    iz = ZipOutputStream(s)
                }
                iz?.let { iz ->
                    for (file in logFiles) {
                        if (file == null || !file.exists() || !file.isFile) {
                            continue
                        }
                        iz.putNextEntry(ZipEntry(file.name))
                        fi = FileInputStream(file)
                        var len: Int
                        // Copies in 1024-byte chunks; read returns -1 at end of file, which ends
                        // the loop.
                        while (fi.read(buffer).also { len = it } > 0) {
                            iz.write(buffer, 0, len)
                        }
                        fi.close()
                    }
                    iz.closeEntry()
                    iz.close()
                }
                // Reached only after every entry was written, so a failure part way leaves the
                // result null.
                zipFilePath = mFile!!.absolutePath
            }
        } catch (e: Exception) {
            Log.e("FeedbackViewModel", "compress logs file error = " + e.message)
        } finally {
            // Closes the streams on the exception path too; a close error is only logged, and the
            // path decided above is still returned.
            try {
                iz?.close()
                rs?.close()
            } catch (e: Exception) {
                Log.e("FeedbackViewModel", "close logs zip error = " + e.message)
            }
        }
        return zipFilePath
    }
}
