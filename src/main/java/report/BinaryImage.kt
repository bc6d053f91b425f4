package report

/** A library loaded in the crashed process: its load address, size, file name and build id. */
data class BinaryImage(
    val baseAddress: Long,
    val size: Long,
    val name: String?,
    val uuid: String?,
)
