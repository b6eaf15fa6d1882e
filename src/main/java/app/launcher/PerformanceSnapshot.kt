package app.launcher

/** The name and version recorded for the current session. */
class PerformanceSnapshot(@JvmField val name: String?, @JvmField val version: String?) {
    companion object {
        @JvmStatic
        fun loadSnapshot(fileState: FileState): PerformanceSnapshot =
            synchronized(fileState) { PerformanceSnapshot(fileState.currentName, fileState.suffix) }
    }
}
