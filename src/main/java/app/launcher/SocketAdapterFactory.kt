package app.launcher

import javax.net.ssl.SSLSocket

/** Makes the TLS adapter of the sockets it matches. */
interface SocketAdapterFactory {
    fun matches(socket: SSLSocket): Boolean

    fun createAdapter(socket: SSLSocket): SslSocketAdapter
}
