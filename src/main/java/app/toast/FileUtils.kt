/*
 * Recursively sums file lengths under a path; a plain file returns its own length, and a directory
 * that cannot be listed adds 0.
 */
package app.toast

import java.io.File

object FileUtils {

    fun directorySize(dir: File): Long {
        if(dir.isFile)
            return dir.length()

        var size = 0L
        dir.listFiles()?.forEach {
            size += if(it.isDirectory) directorySize(it) else it.length()
        }
        return size
    }
}
