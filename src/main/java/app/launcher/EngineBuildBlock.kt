package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.chromium.net.CronetEngine

/** Builds the Cronet engine of a network stack, with the given user agent, HTTP/2, QUIC and Brotli. */
class EngineBuildBlock(
    private val stack: NetworkStack,
    private val userAgent: String,
    private val completion: Continuation<Any?>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        CronetEngine.Builder(stack.context)
            .setUserAgent(userAgent)
            .enableHttp2(true)
            .enableQuic(true)
            .enableBrotli(true)
            .build()
}
