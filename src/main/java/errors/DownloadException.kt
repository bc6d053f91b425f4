package errors

import java.io.IOException

/** A download answered but can't be used (e.g. no body). */
open class DownloadException(message: String, cause: Throwable? = null) : IOException(message, cause)
