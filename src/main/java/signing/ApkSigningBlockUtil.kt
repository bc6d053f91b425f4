package signing

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel

/**
 * Reads the APK Signing Block: the End of Central Directory record gives the central directory's
 * offset; the block ends right before it with its size and the magic "APK Sig Block 42", and holds
 * length-prefixed id-value pairs.
 */
object ApkSigningBlockUtil {

    private const val EOCD_SIGNATURE = 0x06054b50
    private const val EOCD_MIN_SIZE = 22
    // "APK Sig Block 42" read as two little-endian longs
    private const val MAGIC_LO = 0x20676953204b5041L
    private const val MAGIC_HI = 0x3234206b636f6c42L

    /** The whole block (size fields included, heap buffer) and its offset in the file. */
    @Throws(IOException::class, SignatureNotFoundException::class)
    fun findApkSigningBlock(channel: FileChannel): Pair<ByteBuffer, Long> {
        val cdOffset = findCentralDirectoryOffset(channel)
        if (cdOffset < 32) throw SignatureNotFoundException("Too small for an APK Signing Block")
        val footer = read(channel, cdOffset - 24, 24)
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw SignatureNotFoundException("No APK Signing Block before the central directory")
        }
        val sizeInFooter = footer.getLong(0)
        if (sizeInFooter < 24 || sizeInFooter > Int.MAX_VALUE - 8) {
            throw SignatureNotFoundException("APK Signing Block size out of range: $sizeInFooter")
        }
        val totalSize = (sizeInFooter + 8).toInt()
        val blockOffset = cdOffset - totalSize
        if (blockOffset < 0) throw SignatureNotFoundException("APK Signing Block offset out of range")
        val block = read(channel, blockOffset, totalSize)
        if (block.getLong(0) != sizeInFooter) {
            throw SignatureNotFoundException("APK Signing Block sizes differ")
        }
        return Pair(block, blockOffset)
    }

    /** The id-value pairs of the block; each value is a heap buffer over its own bytes. */
    @Throws(SignatureNotFoundException::class)
    fun findIdValues(block: ByteBuffer): Map<Int, ByteBuffer> {
        val pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        pairs.position(8)
        pairs.limit(block.capacity() - 24)
        val result = LinkedHashMap<Int, ByteBuffer>()
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) throw SignatureNotFoundException("Truncated id-value pair")
            val length = pairs.getLong()
            if (length < 4 || length > pairs.remaining()) {
                throw SignatureNotFoundException("Id-value pair length out of range: $length")
            }
            val next = pairs.position() + length.toInt()
            val id = pairs.getInt()
            val value = ByteArray(length.toInt() - 4)
            pairs.get(value)
            result[id] = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN)
            pairs.position(next)
        }
        return result
    }

    /** Offset of the central directory, from the EOCD record (searched back over a comment). */
    private fun findCentralDirectoryOffset(channel: FileChannel): Long {
        val fileSize = channel.size()
        if (fileSize < EOCD_MIN_SIZE) throw SignatureNotFoundException("Not a ZIP file")
        val tailSize = minOf(fileSize, (EOCD_MIN_SIZE + 0xffff).toLong()).toInt()
        val tail = read(channel, fileSize - tailSize, tailSize)
        for (commentLength in 0..tailSize - EOCD_MIN_SIZE) {
            val start = tailSize - EOCD_MIN_SIZE - commentLength
            if (tail.getInt(start) == EOCD_SIGNATURE && (tail.getShort(start + 20).toInt() and 0xffff) == commentLength) {
                return tail.getInt(start + 16).toLong() and 0xffffffffL
            }
        }
        throw SignatureNotFoundException("No ZIP End of Central Directory record")
    }

    private fun read(channel: FileChannel, offset: Long, size: Int): ByteBuffer {
        val buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
        var position = offset
        while (buffer.hasRemaining()) {
            val n = channel.read(buffer, position)
            if (n < 0) throw IOException("Unexpected end of file")
            position += n
        }
        buffer.flip()
        return buffer
    }
}
