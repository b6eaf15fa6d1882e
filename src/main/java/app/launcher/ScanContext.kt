package app.launcher

import android.content.Context
import android.content.pm.PackageManager

/** What an icon pack scan reads: the package manager, and where a found pack's details come from. */
class ScanContext(val context: Context, val colorSource: PackInfoSource) {
    val packageManager: PackageManager get() = context.packageManager

    /** The details of an installed icon pack, or null when the package can't be read. */
    fun interface PackInfoSource {
        fun loadPackInfo(packageName: String): IconPackInfo?
    }
}
