package reportjson

import android.util.JsonReader
import java.io.IOException

/** Reads crash reports back from their JSON form. */
object ReportJsonTransform {
    /** Reads one JSON value of a report into its report type. */
    fun interface JsonElementParser {
        @Throws(IOException::class)
        fun parse(reader: JsonReader): Any
    }
}
