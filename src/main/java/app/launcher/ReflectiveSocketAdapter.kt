package app.launcher

import javax.net.ssl.SSLSocket

/**
 * The TLS adapter of the platform's OpenSSL sockets, found as socketClass: their ALPN protocol is
 * read through the implementation's own method.
 */
class ReflectiveSocketAdapter(private val socketClass: Class<*>) : SslSocketAdapter {
    private val getAlpnSelectedProtocol = socketClass.getMethod("getAlpnSelectedProtocol")

    override fun matchesSocket(socket: SSLSocket): Boolean = socketClass.isInstance(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        if (!matchesSocket(socket)) return null
        val protocol = getAlpnSelectedProtocol.invoke(socket) as ByteArray? ?: return null
        return String(protocol, Charsets.UTF_8)
    }
}
