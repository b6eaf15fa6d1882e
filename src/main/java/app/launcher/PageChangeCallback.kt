package app.launcher

/** Told of each page that is shown; [kind] selects what it does. */
class PageChangeCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(page: Any?) {
        when (kind) {
            3 -> DebugLog.logger.log("page shown: $page")
        }
    }
}
