/*
 * Filename filter that accepts only names ending in ".xlog", case-sensitively, and ignores the
 * directory.
 */
package app.comment

import java.io.File
import java.io.FilenameFilter

object XlogFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        return name.endsWith(".xlog")
    }
}
