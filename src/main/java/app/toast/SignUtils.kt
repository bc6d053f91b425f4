package app.toast

import java.security.MessageDigest

object SignUtils {
    /**
     * Lowercase hex MD5 of the text's UTF-8 bytes.
     */
    fun getMD5String(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * The request signature over the signing string ApiSignInterceptor builds.
     */
    fun createSign(text: String): String = getMD5String(text)

    /**
     * A fixed-length stand-in for a text that is not to appear as it is (user ids sent to
     * analytics, the download database's file name).
     */
    fun sign(text: String): String = getMD5String(text)
}
