package app.launcher

import java.net.URL
import java.net.URLConnection
import java.util.concurrent.ExecutorService
import org.chromium.net.CronetEngine

/** Sends calls through the URL connections of a Cronet engine, on the given executor. */
class CronetCallFactory(private val engine: CronetEngine, dispatcher: ExecutorService) :
    NetworkCallFactory(10_000, 10_000, dispatcher), CallFactory {
    override fun openConnection(url: URL): URLConnection = engine.openConnection(url)
}
