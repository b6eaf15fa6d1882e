package app.launcher

/** A network request to send: its URL, method, headers and body (none for a GET). */
class ServiceDispatcher(
    @JvmField val url: String,
    @JvmField val method: String = "GET",
    @JvmField val headers: Map<String, String> = emptyMap(),
    @JvmField val body: ByteArray? = null,
)
