package com.selrevik.framework.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

    /** Forces the file's written content to the disk, so it outlives a crashing process. */
    @JvmStatic
    fun archiveFile(file: File) {
        if (!file.isFile) return
        FileOutputStream(file, true).use { it.fd.sync() }
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    @JvmStatic
    fun clearDirectory(dir: File) {
        dir.listFiles()?.forEach { if (it.isDirectory) deleteDir(it) else it.delete() }
    }

    /** Deletes the directory with all it holds. */
    @JvmStatic
    fun deleteDir(dir: File): Boolean {
        clearDirectory(dir)
        return dir.delete()
    }

    /** Creates the directory (and its parents) when it is missing. */
    @JvmStatic
    fun ensureDir(dir: File): Boolean = dir.isDirectory || dir.mkdirs()

    /** Size in bytes of the volume holding the path; 0 when it can't be read. */
    @JvmStatic
    fun getTotalSpace(path: String): Long = File(path).totalSpace

    /** Whether both name the same file once links and relative parts are resolved. */
    @JvmStatic
    @Throws(IOException::class)
    fun isSameFile(a: File, b: File): Boolean = a.canonicalPath == b.canonicalPath

    /** Like isSameFile, but compares absolute paths when the canonical ones can't be had. */
    @JvmStatic
    fun equalsPath(a: File?, b: File?): Boolean {
        if (a == null || b == null) return a === b
        return try {
            isSameFile(a, b)
        } catch (e: IOException) {
            a.absolutePath == b.absolutePath
        }
    }
}
