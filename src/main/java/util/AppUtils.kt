/*
 * Shared helpers: sRGB and linear conversions used by blendColors for gamma-correct colour mixing,
 * and appending text over a file's trailing zero bytes. They also wrap errors as SQLException,
 * read a string value from an APK signing block and build US-locale date formats from DateFormat
 * styles. One more runs a suspend block directly under an updated thread context. The functions
 * share no state, and blendColors is the only one that calls others here.
 */
package util

import android.text.TextUtils
import androidx.annotation.ColorRes
import app.toast.ResourceUtils
import coroutines.ThreadContext
import flow.ContextContinuation
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.sql.SQLException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.pow
import signing.ApkSigningBlockUtil
import signing.SignatureNotFoundException
import app.startup.CrashLogger

/**
 * 将 sRGB 空间的颜色值转换为线性 RGB 空间
 * @param srgb 输入的 sRGB 颜色值 (0.0 - 1.0)
 * @return 对应的线性 RGB 颜色值 (0.0 - 1.0)
 */
fun srgbToLinear(srgb: Float): Float = when (srgb <= 0.04045f) {
    // srgb<=0.04045时，分段函数是srgb/12.92，否则分段函数是((srgb+0.055)/1.055)的2.4次方
    true -> srgb / 12.92f
    // Example: 0.5 gives (0.555 / 1.055)^2.4 ≈ 0.214, so mid sRGB grey is about a fifth of full
    // linear intensity.
    false -> ((srgb + 0.055f) / 1.055f).pow(2.4f)
}

/**
 * 将线性 RGB 空间的颜色值转换为 sRGB 空间
 * @param linear 输入的线性 RGB 颜色值 (0.0 - 1.0)
 * @return 对应的 sRGB 颜色值 (0.0 - 1.0)
 */
fun linearToSrgb(linear: Float): Float = when (linear <= 0.0031308f) {
    // linear<=0.0031308时，分段函数是12.92*linear，否则分段函数是1.055乘以linear的1/2.4次幂，减去0.055
    true -> linear * 12.92f
    // The exponent and power are computed in Double, and only the result is narrowed to Float; for
    // example, 0.5 gives about 0.735.
    false -> (linear.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
}

/**
 * 将标题和内容追加写入文件末尾（覆盖文件末尾的 0 字节）
 *
 * @param filePath 目标文件路径
 * @param title 标题
 * @param content 内容
 * @return 写入成功返回 true
 */
fun appendToFile(filePath: String?, title: String?, content: String?): Boolean {
    // Empty content is accepted and still writes the title block; only null content is refused.
    if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(title) || content == null) {
        return false
    }

    val text =
        """

$title:
$content

"""
    var raf: RandomAccessFile? = null
    try {
        // "rws" opens the file for reading and writing, creating it if missing, and syncs every
        // write to the device together with its metadata.
        raf = RandomAccessFile(filePath, "rws")
        var position = 0L
        if (raf.length() > 0) {
            val byteBuffer = raf.channel.map(FileChannel.MapMode.READ_ONLY, 0, raf.length())
            // Scans backwards from the last byte for the last non-zero one. For example, a 10-byte
            // file ending in three zero bytes gives position 7, so the text overwrites those
            // zeros. If every byte is zero, position stays 0 and writing starts at the beginning.
            var i: Int = raf.length().toInt()
            while (i-- > 0) {
                if (byteBuffer[i].toInt() != 0) {
                    position = (i + 1).toLong()
                    break
                }
            }
        }
        raf.seek(position)
        raf.write(text.toByteArray(charset("UTF-8")))
        return true
    } catch (e: Exception) {
        // Any failure is logged, and the function falls through to return false.
        CrashLogger().w("xcrash", "FileManager appendText failed", e)
    } finally {
        try {
            raf?.close()
        } catch (ignored: Exception) {
        }
    }
    return false
}

/**
 * Keeps the SQLState when the cause is itself an SQLException, and in both cases chains the cause
 * through initCause.
 */
fun toSqlException(message: String?, cause: Throwable?): SQLException = if (cause is SQLException) {
    SQLException(message, cause.sqlState)
} else {
    SQLException(message)
}.apply { initCause(cause) }

/** A colour resource's value, read through the application's context, so a fragment not yet attached can be given it. */
fun resColor(@ColorRes id: Int): Int = ResourceUtils.getColorCompat(id)

/**
 * Blends two ARGB colours by ratio, where 0 gives colorA and 1 gives colorB. RGB channels are
 * mixed in linear light and converted back to sRGB, while alpha is mixed directly. Example: opaque
 * black and white at 0.5 give linear 0.5, which returns as 0.735 × 255 ≈ 188, so the result is
 * 0xFFBCBCBC rather than 0xFF808080.
 */
fun blendColors(ratio: Float, colorA: Int, colorB: Int): Int {
    if (colorA == colorB) {
        return colorA
    }

    // Each channel is unpacked by shifting and masking its byte, then scaled to 0..1.
    val a1 = (colorA shr 24 and 0xFF) / 255f
    val r1 = srgbToLinear((colorA shr 16 and 0xFF) / 255f)
    val g1 = srgbToLinear((colorA shr 8 and 0xFF) / 255f)
    val b1 = srgbToLinear((colorA and 0xFF) / 255f)

    val a2 = (colorB shr 24 and 0xFF) / 255f
    val r2 = srgbToLinear((colorB shr 16 and 0xFF) / 255f)
    val g2 = srgbToLinear((colorB shr 8 and 0xFF) / 255f)
    val b2 = srgbToLinear((colorB and 0xFF) / 255f)

    val a = a1 + ratio * (a2 - a1)
    val r = r1 + ratio * (r2 - r1)
    val g = g1 + ratio * (g2 - g1)
    val b = b1 + ratio * (b2 - b1)

    val srgbRed = linearToSrgb(r) * 255f
    val srgbGreen = linearToSrgb(g) * 255f
    val srgbBlue = linearToSrgb(b) * 255f

    // Each channel is rounded to the nearest integer and packed back in ARGB order.
    return (Math.round(a * 255f) shl 24) or (Math.round(srgbRed) shl 16) or (Math.round(srgbGreen) shl 8) or Math.round(srgbBlue)
}

/**
 * 读取 APK 签名块中 ID 为 0x71777777 的值，并按 UTF-8 解码为字符串
 */
fun File.readFileText(): String? {
    // Stays null when the file can't be read or has no signing block, which makes the result null.
    var idValues: Map<Int, ByteBuffer>? = null
    try {
        var file: RandomAccessFile? = null
        var channel: FileChannel? = null
        try {
            // IOException and SignatureNotFoundException are swallowed. The channel and file are
            // closed in finally, and a failure closing either one is ignored separately.
            file = RandomAccessFile(this, "r")
            channel = file.channel
            idValues = ApkSigningBlockUtil.findIdValues(ApkSigningBlockUtil.findApkSigningBlock(channel).first)
        } catch (ignored: IOException) {
        } finally {
            try {
                channel?.close()
            } catch (ignored: IOException) {
            }
            try {
                file?.close()
            } catch (ignored: IOException) {
            }
        }
    } catch (ignored: SignatureNotFoundException) {
    }

    val buffer = idValues?.get(1903654775)
    val bytes = if (buffer != null) {
        // Bytes are copied from the backing array between position and limit, shifted by
        // arrayOffset because the buffer may be a view into a larger array. The buffer's position
        // is left untouched.
        val arrayOffset = buffer.arrayOffset()
        buffer.array().copyOfRange(buffer.position() + arrayOffset, buffer.limit() + arrayOffset)
    } else {
        null
    }

    return bytes?.let {
        try {
            // A missing entry or an unsupported charset yields null instead of throwing.
            String(it, charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * Joins a date pattern and a time pattern with a space into a US-locale SimpleDateFormat; for
 * example, MEDIUM and SHORT give "MMM d, yyyy h:mm a". Any other style value throws
 * IllegalArgumentException.
 */
fun createDateFormat(formatStyle: Int, timeStyle: Int): DateFormat {
    val d = when (formatStyle) {
        DateFormat.FULL -> "EEEE, MMMM d, yyyy" // Date.FULL
        DateFormat.LONG -> "MMMM d, yyyy"       // Date.LONG
        DateFormat.MEDIUM -> "MMM d, yyyy"      // Date.MEDIUM
        DateFormat.SHORT -> "M/d/yy"            // Date.SHORT
        else -> throw IllegalArgumentException("Unknown DateFormat style: $formatStyle")
    }

    val t = when (timeStyle) {
        // The FULL and LONG time styles share one pattern, which includes the time zone.
        DateFormat.FULL, DateFormat.LONG -> "h:mm:ss a z" // Time.FULL and Time.LONG
        DateFormat.MEDIUM -> "h:mm:ss a"                  // Time.MEDIUM
        DateFormat.SHORT -> "h:mm a"                      // Time.SHORT
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }

    val pattern = "$d $t"

    return SimpleDateFormat(pattern, Locale.US)
}

/**
 * 在切换线程上下文后直接（不经调度）执行挂起代码块，结束后恢复线程上下文
 */
suspend fun <T, V> runWithContext(
    context: CoroutineContext,
    value: V,
    countOrElement: Any?,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldValue = ThreadContext.updateThreadContext(context, countOrElement)
    // The thread context is updated before the block starts and restored in finally. The restore
    // therefore happens as soon as the block returns or first suspends, not when it finally
    // completes.
    try {
        // The block starts on the current thread without dispatch. Its result, or the suspension
        // marker, is returned directly as this function's result.
        block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
    } finally {
        ThreadContext.restoreThreadContext(context, oldValue)
    }
}
