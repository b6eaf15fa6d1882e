package app.launcher

import android.net.Uri

/** Builds a request URL: base set by [ApiUrls], then path segments and query parameters. */
class UrlBuilder {
    @JvmField
    val uri: Uri.Builder = Uri.Builder()

    fun appendPath(segment: String): UrlBuilder = apply { uri.appendPath(segment) }

    fun addQueryParameter(name: String, value: String): UrlBuilder = apply { uri.appendQueryParameter(name, value) }

    fun build(): String = uri.build().toString()
}

/**
 * The app's backend address. It is read from the "launcher.api.url" system property, so a local
 * stand-in on this machine answers; the default is such a local address.
 */
object ApiUrls {
    @JvmStatic
    val base: Uri
        get() = Uri.parse(System.getProperty("launcher.api.url") ?: "http://127.0.0.1:8080/")

    /** Sets the builder's scheme, host and base path; secure asks for https on a non-local host. */
    @JvmStatic
    fun configure(builder: UrlBuilder, secure: Boolean) {
        val base = base
        val local = base.host == "127.0.0.1" || base.host == "localhost"
        builder.uri.scheme(if (secure && !local) "https" else base.scheme).encodedAuthority(base.encodedAuthority)
        base.pathSegments.forEach { builder.appendPath(it) }
    }
}
