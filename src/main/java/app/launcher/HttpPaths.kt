package app.launcher

/** A path of the vendor's API, built from its segments; json marks a request sent as JSON. */
class HttpPaths(block: HttpPaths.() -> Unit) {
    @JvmField val segments = mutableListOf<String>()
    @JvmField var json = false

    init {
        block()
    }

    fun withJson(json: Boolean) {
        this.json = json
    }

    fun add(segment: String) {
        segments.add(segment)
    }

    val path: String get() = segments.joinToString("/")
}
