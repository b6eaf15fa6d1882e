package app.launcher

/** The client a builder's settings make: its timeouts, and its network interceptors run around each send. */
class HttpClientImpl(builder: HttpClientBuilder) : NetworkCallFactory(builder.connectTimeout, builder.readTimeout), CallFactory {
    @JvmField val networkInterceptors: List<Any?> = ArrayList<Any?>(builder.networkInterceptors)

    override fun send(call: CallEnqueueTask): HttpResponse {
        var chain: () -> HttpResponse = { super.send(call) }
        for (interceptor in networkInterceptors.asReversed()) {
            if (interceptor is RetryInterceptor) {
                val next = chain
                chain = { interceptor.intercept(call, next) }
            }
        }
        return chain()
    }
}
