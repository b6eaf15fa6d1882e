package app.launcher

/** The home screen's session values, kept while the process lives. */
class SessionCache {
    val entries = HashMap<Any, Any>()
}
