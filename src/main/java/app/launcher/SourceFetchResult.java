package app.launcher;

/** What a fetch gives: the image source, its MIME type (null when unknown) and where it came from. */
public final class SourceFetchResult {
    public final Object source;
    public final String mimeType;
    public final int origin;

    public SourceFetchResult(Object source, String mimeType, int origin) {
        this.source = source;
        this.mimeType = mimeType;
        this.origin = origin;
    }
}
