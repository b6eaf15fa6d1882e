package app.launcher

/** The widgets' last drawn views, kept while the process lives. */
class WidgetCache {
    val entries = HashMap<Any, Any>()
}
