package app.launcher;

/** A request for a URL; writeToCache says whether its response may be stored in the disk cache. */
public final class HttpRequest {
    public final String url;
    public final boolean writeToCache;

    public HttpRequest(String url, boolean writeToCache) {
        this.url = url;
        this.writeToCache = writeToCache;
    }
}
