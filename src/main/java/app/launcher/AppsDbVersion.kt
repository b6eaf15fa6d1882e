package app.launcher

/** The version number in the name of an apps database file; never negative. */
data class AppsDbVersion(@JvmField val version: Int) {
    companion object
}
