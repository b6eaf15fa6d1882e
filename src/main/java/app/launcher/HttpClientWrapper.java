package app.launcher;

/** The HTTP client made from a builder's settings; it sends calls with the builder's timeouts. */
public final class HttpClientWrapper extends NetworkCallFactory implements CallFactory {
    public final HttpClientBuilder builder;

    public HttpClientWrapper(HttpClientBuilder builder) {
        super(builder.connectTimeout, builder.readTimeout);
        this.builder = builder;
    }
}
