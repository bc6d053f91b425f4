package app.toast

import java.io.File
import java.io.FileFilter

/** Accepts the per-core directories of /sys/devices/system/cpu: cpu0, cpu1, ... */
object CpuDirFilter : FileFilter {
    private val pattern = Regex("cpu[0-9]+")

    override fun accept(file: File): Boolean = pattern.matches(file.name)
}
