package app.launcher

/** The tips the home screen can show. */
class TipCatalog {
    val entries = HashMap<Any, Any>()
}
