/*
 * Holds the settings for building an HTTP client and fills them with defaults on construction. The
 * defaults are no authentication, no proxy, system DNS, the default socket factory, redirects and
 * retries on, and the client's default connection specs and protocols. The cache and holder start
 * null until a caller sets them.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;

public final class HttpClientBuilder {
    public final Scope2 connectionPool = new Scope2(5);
    /**
     * These references are final, but callers can still add interceptors to the lists, which start
     * empty.
     */
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList networkInterceptors = new ArrayList();
    public CacheHolder cache;
    public int connectTimeout;
    public final PlaceholderOne2 cookieJar;
    public MultiRoleHolder holder;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final boolean retryOnConnectionFailure;
    public final Authenticator authenticator;
    public final Authenticator proxyAuthenticator;
    public final SocketFactory socketFactory;
    public final List connectionSpecs;
    public final List protocols;
    public final boolean http2Enabled;
    public final HostResolver proxy;
    public final HostResolver dns;
    public final EventListenerFactory eventListenerFactory;
    public final ExtraOptions extra;
    public int readTimeout;
    public final int writeTimeout;

    public HttpClientBuilder() {
        // Read only so that the shared time zone holder gets loaded.
        TimeZone timeZone = TimeZoneHolder.DEFAULT;
        this.cookieJar = new PlaceholderOne2();
        this.retryOnConnectionFailure = true;
        this.http2Enabled = true;
        this.authenticator = Authenticator.NONE;
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.proxy = HostResolver.NO_PROXY;
        this.dns = HostResolver.SYSTEM_DNS;
        // This must follow the authenticator assignment, because reading that final field earlier
        // gives null instead of NONE.
        this.proxyAuthenticator = this.authenticator;
        this.socketFactory = SocketFactory.getDefault();
        this.connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
        this.protocols = HttpClient.DEFAULT_PROTOCOLS;
        this.eventListenerFactory = EventListenerFactory.NONE;
        this.extra = ExtraOptions.DEFAULT_EXTRA;
        // All three timeouts start at 10000; connect and read can still be reassigned, while write
        // is fixed here.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }
}
