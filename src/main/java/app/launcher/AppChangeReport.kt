package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import java.util.TreeMap

/**
 * The report of how the apps changed against a known list (task 25): sections of installed (1),
 * updated (2), removed (3) and unreadable (4) apps.
 */
class AppChangeReport(@JvmField val context: Context, @JvmField val request: Request) {
    /** The apps known before, package to version code, against [target] (null: the installed ones); only packages [filter] accepts count. */
    class Request(
        @JvmField val source: Map<String, Long>,
        @JvmField val target: Map<String, Long>?,
        @JvmField val options: Int,
        @JvmField val filter: (String) -> Boolean,
    )

    @JvmField
    var scanComplete = false

    @JvmField
    val sections = TreeMap<Int, CharSequence>()

    fun showSection(kind: Int, text: CharSequence) {
        sections[kind] = text
    }

    companion object {
        /** The apps' labels, one a line; a package without a readable label shows its name. */
        @JvmStatic
        fun describe(report: AppChangeReport, packages: List<String>): CharSequence {
            val pm = report.context.packageManager
            return packages.joinToString("\n") { name ->
                try {
                    pm.getApplicationLabel(pm.getApplicationInfo(name, 0))
                } catch (e: PackageManager.NameNotFoundException) {
                    name
                }
            }
        }
    }
}
