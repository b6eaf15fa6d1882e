package app.launcher

/** How many icons an export wrote, and how many it skipped as empty or undecodable. */
data class ExportResult(@JvmField val exported: Int, @JvmField val skipped: Int)
