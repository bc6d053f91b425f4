package report

import java.nio.charset.Charset

/** Constants of the crash report format. */
object Report {
    /** Text in a report (names, decoded ids) is UTF-8. */
    @JvmField
    val CHARSET: Charset = Charsets.UTF_8
}
