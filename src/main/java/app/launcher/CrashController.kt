package app.launcher

import java.io.File

/** Writes reports of uncaught crashes into crashDir, one file per crash. */
class CrashController(@JvmField val crashDir: File) {
    /** The workers crash reports are written on. */
    class Workers(@JvmField val diskWriteWorker: CrashWorker)

    @JvmField val workers = Workers(CrashWorker())
}
