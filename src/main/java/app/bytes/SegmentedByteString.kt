/*
 * Presents bytes spread across several arrays as one ByteString without joining them, using
 * directory to map a logical offset to a segment and a start index inside that segment's array.
 * Single-byte reads, range comparisons and buffer writes start at the segment SegmentUtil.segment
 * returns for the first offset, then take from each segment the part that overlaps the requested
 * range. Whole-content operations such as digest, hashCode and toByteArray walk every segment in
 * order, while base64, hex, lowercase and toString first copy into a flat ByteString. The
 * superclass is given EMPTY.data, so content is read through these overrides rather than through
 * inherited data.
 */
package app.bytes

import segment.SegmentUtil
import java.security.MessageDigest
import kotlin.math.min

/**
 * directory holds 2 * segments.size ints: the first half are cumulative logical end offsets, so
 * directory[segments.size - 1] is the total size, and the second half are each segment's start
 * index in its array; e.g. segment A used from index 2 for 3 bytes and B from index 0 for 4 bytes
 * give [3, 7, 2, 0].
 */
internal class SegmentedByteString(
    @Transient internal val segments: Array<ByteArray>,
    @Transient internal val directory: IntArray
) : ByteString(EMPTY.data) {

    override fun base64(): String = toByteString().base64()

    override fun hex(): String = toByteString().hex()

    override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

    override fun internalGet(pos: Int): Byte {
        // Checks pos and a count of 1 against the total size before any segment lookup.
        checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        val segment = SegmentUtil.segment(this, pos)
        // The first segment starts at logical 0, the others at the previous segment's end offset;
        // with [3, 7, 2, 0] and pos 5 in segment 1, the offset is 3 and the start is 0, so the
        // byte is B[5 - 3 + 0] = B[2].
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override val size: Int
        get() = directory[segments.size - 1]

    /**
     * Returns a regular ByteString containing a copy of this segmented data.
     */
    fun toByteString(): ByteString = ByteString(toByteArray())

    override fun internalArray(): ByteArray = toByteArray()

    override fun toByteArray(): ByteArray {
        val result = ByteArray(size)
        var segmentOffset = 0
        var resultPos = 0
        // Copies each segment's used slice in logical order; with [3, 7, 2, 0], A[2..5) fills
        // result[0..3) and B[0..4) fills result[3..7).
        for ((segmentIndex, s) in segments.withIndex()) {
            val segmentPos = directory[segments.size + segmentIndex]
            val nextSegmentOffset = directory[segmentIndex]
            val segmentSize = nextSegmentOffset - segmentOffset
            s.copyInto(result, resultPos, segmentPos, segmentPos + segmentSize)
            segmentOffset = nextSegmentOffset
            resultPos += segmentSize
        }
        return result
    }

    /**
     * Appends the range to buffer as new Segment nodes built on the existing segment arrays, with
     * pos and limit set to the overlapping slice and marked shared and not owner.
     */
    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        val segmentIndex = SegmentUtil.segment(this, offset)

        // Copy segments into 'buffer'.
        var s = offset
        val limit = offset + byteCount
        var index = segmentIndex
        while (s < limit) {
            val segmentOffset = if (index == 0) 0 else directory[index - 1]
            val segmentSize = directory[index] - segmentOffset
            val segmentPos = directory[segments.size + index]
            // Bytes taken from this segment run to its end or to the range limit, whichever comes
            // first; writing offset 2, count 4 with [3, 7, 2, 0] takes 1 byte from A (3 - 2), then
            // 3 from B (6 - 3).
            val useSize = min(limit, segmentOffset + segmentSize) - s

            val offset = segmentPos + (s - segmentOffset)
            val count = useSize
            val head = Segment(
                segments[index],
                pos = offset,
                limit = offset + count,
                shared = true,
                owner = false
            )
            // An empty buffer gets the node as a one-element circular list that points to itself;
            // otherwise the node is pushed onto the tail, head.prev, which keeps the nodes in
            // write order.
            if (buffer.head == null) {
                head.prev = head
                head.next = head
                buffer.head = head
            } else {
                buffer.head!!.prev!!.push(head)
            }

            s += useSize
            index++
        }

        // The buffer size grows by the full byteCount once, after all nodes are linked.
        buffer.size += byteCount
    }

    /**
     * otherOffset indexes into this string and offset indexes into other.
     */
    override fun rangeEquals(
        otherOffset: Int,
        other: ByteString,
        offset: Int,
        byteCount: Int
    ): Boolean {
        var otherOffset = otherOffset
        var offset = offset
        // Returns false rather than throwing when the range does not fit in this string; bounds on
        // other are left to other.rangeEquals.
        if (otherOffset < 0 || otherOffset > size - byteCount) return false
        var segmentIndex = SegmentUtil.segment(this, otherOffset)
        val limit = otherOffset + byteCount
        while (otherOffset < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val useSize = min(limit, segmentOffset + segmentSize) - otherOffset

            // Each segment slice is passed as an array to other.rangeEquals, so other may be flat
            // or segmented.
            if (!other.rangeEquals(
                    offset,
                    segments[segmentIndex],
                    segmentPos + (otherOffset - segmentOffset),
                    useSize
                )
            ) {
                return false
            }

            // Both cursors advance by the slice length, so the next segment continues where this
            // one stopped.
            offset += useSize
            otherOffset += useSize
            segmentIndex++
        }

        return true
    }

    override fun rangeEquals(
        otherOffset: Int,
        other: ByteArray,
        offset: Int,
        byteCount: Int
    ): Boolean {
        var otherOffset = otherOffset
        var offset = offset
        // Bounds on both this string and the array are checked before any comparison.
        if (otherOffset < 0 || otherOffset > size - byteCount ||
            offset < 0 || offset > other.size - byteCount
        ) {
            return false
        }
        var segmentIndex = SegmentUtil.segment(this, otherOffset)
        val limit = otherOffset + byteCount
        while (otherOffset < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val useSize = min(limit, segmentOffset + segmentSize) - otherOffset

            if (!arrayRangeEquals(
                    segments[segmentIndex],
                    segmentPos + (otherOffset - segmentOffset),
                    other,
                    offset,
                    useSize
                )
            ) {
                return false
            }

            offset += useSize
            otherOffset += useSize
            segmentIndex++
        }

        return true
    }

    /**
     * Feeds each segment slice to the digest in logical order, which gives the same result as
     * digesting the flat bytes without building them.
     */
    override fun digest(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        var segmentOffset = 0
        for ((segmentIndex, s) in segments.withIndex()) {
            val segmentPos = directory[segments.size + segmentIndex]
            val nextSegmentOffset = directory[segmentIndex]
            digest.update(s, segmentPos, nextSegmentOffset - segmentOffset)
            segmentOffset = nextSegmentOffset
        }
        return ByteString(digest.digest())
    }

    /** Hash code is computed on first use and cached.  */
    override fun hashCode(): Int {
        // A cached 0 means not yet computed, so content whose hash is 0 is recomputed on every
        // call.
        var result = hash
        if (result != 0) return result
        result = 1
        var segmentOffset = 0
        for ((segmentIndex, s) in segments.withIndex()) {
            val segmentPos = directory[segments.size + segmentIndex]
            val nextSegmentOffset = directory[segmentIndex]
            val segmentSize = nextSegmentOffset - segmentOffset
            var i = segmentPos
            val limit = segmentPos + segmentSize
            while (i < limit) {
                // Each byte is folded in as a signed value as 31 * result + byte, starting from 1
                // and running over the segments in logical order.
                result = 31 * result + s[i]
                i++
            }
            segmentOffset = nextSegmentOffset
        }
        hash = result
        return result
    }

    /**
     * Sizes are compared first, so rangeEquals over 0 until size covers every byte of both; any
     * ByteString, flat or segmented, can match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else if (other is ByteString && other.size == size &&
            rangeEquals(0, other, 0, size)
        ) {
            true
        } else {
            false
        }
    }

    override fun toString(): String = toByteString().toString()

    private fun writeReplace(): Any = toByteString()
}
