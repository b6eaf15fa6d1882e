package app.launcher

import android.content.Context

/** Compares the apps of a report's request: which were installed, removed or updated, and which failed to read. */
class AppScanner(
    report: AppChangeReport,
    private val source: Map<String, Long>,
    private val target: Map<String, Long>?,
    private val options: Int,
    private val filter: (String) -> Boolean,
) {
    @JvmField
    val context: Context = report.context

    fun scan(): ScanResult {
        val failed = ArrayList<String>()
        val now = target ?: PackageQueryBlock.installedPackages(context, failed)
        val installed = now.keys.filter { it !in source && filter(it) }
        val removed = source.keys.filter { it !in now && filter(it) }
        val updated = now.filter { (name, version) -> source[name].let { it != null && it != version } && filter(name) }.keys.toList()
        return ScanResult(!Thread.currentThread().isInterrupted, removed, installed, updated, failed)
    }
}
