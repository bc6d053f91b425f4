package app.comment

import java.io.File

/**
 * Orders log files oldest first (by last change), then by name.
 */
class LogFileComparator : Comparator<File> {
    override fun compare(o1: File, o2: File): Int {
        val byTime = o1.lastModified().compareTo(o2.lastModified())
        return if (byTime != 0) byTime else o1.name.compareTo(o2.name)
    }

    companion object {
        @JvmField
        val instance = LogFileComparator()
    }
}
