package listener

import java.io.InputStream

/** Outcome of one download: the body stream from offset, with its length. */
interface SimpleCallback {
    fun onFailure(exception: Exception)

    fun onCancel()

    fun onResponse(inputStream: InputStream, offset: Long, length: Long)
}
