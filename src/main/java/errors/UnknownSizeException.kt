package errors

/** The response gives neither a length nor chunked transfer. */
class UnknownSizeException(message: String) : DownloadException(message)
