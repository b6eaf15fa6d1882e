package app.launcher

/** Keeps the entries of a scan result that are icon packs. */
class ResultFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item is IconPackInfo
}
