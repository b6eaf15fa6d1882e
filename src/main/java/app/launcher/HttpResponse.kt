package app.launcher

import java.io.Closeable
import java.io.InputStream

/** A response from the network: status code, headers and body, if there is one. */
class HttpResponse(
    @JvmField val code: Int,
    @JvmField val headers: Headers,
    @JvmField val body: InputStream?,
) : Closeable {
    /** Closes the body, which ends the connection's use. */
    override fun close() {
        body?.close()
    }

    /** Response headers; names match without regard to case. */
    class Headers(values: Map<String, String>) {
        private val values = values.mapKeys { it.key.lowercase() }

        fun get(name: String): String? = values[name.lowercase()]
    }
}
