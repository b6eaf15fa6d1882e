package app.launcher;

/** A request body of bytes, and the content type they are sent as (none when null). */
public final class EncodedBody {
    public final ContentType contentType;
    public final int contentLength;
    public final byte[] bytes;

    public EncodedBody(ContentType contentType, int contentLength, byte[] bytes) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.bytes = bytes;
    }
}
