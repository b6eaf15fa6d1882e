package app.launcher

import javax.net.ssl.SSLSocket

/** Reads the protocol a TLS socket agreed on (ALPN), where its implementation can tell. */
interface SslSocketAdapter {
    fun matchesSocket(socket: SSLSocket): Boolean

    fun getSelectedProtocol(socket: SSLSocket): String?
}
