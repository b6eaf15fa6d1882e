package app.launcher

import java.io.File
import java.util.concurrent.Callable

/** Writes one crash report, when crash reporting is enabled; returns whether it was written. */
class CrashWriteCallable(
    private val controller: CrashController,
    private val timestamp: Long,
    private val throwable: Throwable,
    private val thread: Thread,
    private val settings: SettingsProvider,
) : Callable<Boolean> {
    override fun call(): Boolean {
        if (!settings.settings().enabled) return false
        controller.crashDir.mkdirs()
        File(controller.crashDir, "crash_$timestamp.txt")
            .writeText("time=$timestamp\nthread=${thread.name}\n${throwable.stackTraceToString()}")
        return true
    }
}
