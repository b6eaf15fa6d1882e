package app.launcher

import java.io.File

/**
 * The last count of the process's open file descriptors: when it was taken (uptime ms), how many
 * checks used it since and whether it was below the limit.
 */
object FileCountCache {
    @JvmField val lock = Any()
    @JvmField val dir = File("/proc/self/fd")
    @JvmField var count = 0
    @JvmField var time = 0L
    @JvmField var ok = true
}
