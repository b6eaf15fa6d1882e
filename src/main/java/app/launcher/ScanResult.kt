package app.launcher

/** What a scan of the apps found, by package name; complete is false when the scan stopped early. */
class ScanResult(
    @JvmField val complete: Boolean,
    @JvmField val removed: List<String>,
    @JvmField val installed: List<String>,
    @JvmField val updated: List<String>,
    @JvmField val failed: List<String>,
)
