package filesystem

import okio.Sink
import okio.sink
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

interface FileSystem {


    /** Deletes `file` if it exists. Throws if the file exists and cannot be deleted. */
    @Throws(IOException::class)
    fun delete(file: File)

    /** Recursively delete the contents of `directory`. Throws if any file cannot be deleted.  */
    @Throws(IOException::class)
    fun deleteContents(directory: File)

    /**
     * Renames `from` to `to`. If `to` already exists it will be deleted. Throws
     * if it cannot be deleted, or if `from` cannot be renamed to it.
     */
    @Throws(IOException::class)
    fun rename(from: File, to: File)

    /**
     * Returns a sink that writes to `file`. If `file` cannot be opened, its parent
     * directories are created and it is opened again.
     *
     * @throws FileNotFoundException if `file` cannot be opened for writing.
     */
    @Throws(FileNotFoundException::class)
    fun sink(file: File): Sink

    companion object {
        /** The host file system for the current process.  */
        @JvmField
        val SYSTEM: FileSystem = object : FileSystem {
            @Throws(IOException::class)
            override fun delete(file: File) {
                // If delete() fails, make sure it's because the file didn't exist!
                if (!file.delete() && file.exists()) {
                    throw IOException("failed to delete $file")
                }
            }

            @Throws(IOException::class)
            override fun deleteContents(directory: File) {
                // listFiles() returns null for a non-directory or unreadable path, so that fails
                // here instead of silently deleting nothing.
                val files = directory.listFiles() ?: throw IOException("not a readable directory: $directory")
                for (file in files) {
                    // Children are emptied first because File.delete() cannot remove a non-empty
                    // directory. The directory passed in is kept.
                    if (file.isDirectory) {
                        deleteContents(file)
                    }
                    if (!file.delete()) {
                        throw IOException("failed to delete $file")
                    }
                }
            }

            @Throws(IOException::class)
            override fun rename(from: File, to: File) {
                // renameTo does not replace an existing target on every platform, so the target is
                // removed first. A missing target is not an error. If the rename then fails, `to`
                // is already gone.
                delete(to)
                if (!from.renameTo(to)) {
                    throw IOException("failed to rename $from to $to")
                }
            }

            @Throws(FileNotFoundException::class)
            override fun sink(file: File): Sink {
                return try {
                    // false truncates existing content instead of appending.
                    FileOutputStream(file, false).sink()
                } catch (e: FileNotFoundException) {
                    // Try creating the dir and then moving on.
                    file.parentFile!!.mkdirs()
                    // A second failure propagates as FileNotFoundException. A file with no parent
                    // path throws NullPointerException above instead.
                    FileOutputStream(file, false).sink()
                }
            }
        }
    }
}
