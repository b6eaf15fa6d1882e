package app.launcher

import android.content.Context

/**
 * The app's network stack: a client over HttpURLConnection at first, which task 26 replaces by one
 * over a Cronet engine once the engine's provider is installed.
 */
class NetworkStack(@JvmField val context: Context) {
    /** The call factory that the stack's users send through. */
    class Config(@JvmField var callFactory: CallFactory)

    @JvmField
    val config = Config(HttpClientImpl(HttpClientBuilder()))

    @JvmField
    var client = NetworkClient(context, config.callFactory)
}
