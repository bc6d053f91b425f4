package errors

import java.io.IOException

/** The download request for [url] failed before a response came. */
class DownloadRequestException(val url: String, cause: IOException) :
    DownloadException("download request failed: $url", cause)
