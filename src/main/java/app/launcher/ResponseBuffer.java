package app.launcher;

/** A response body read fully into memory; size is its length in bytes. */
public final class ResponseBuffer {
    public final byte[] bytes;
    public final long size;

    public ResponseBuffer(byte[] bytes) {
        this.bytes = bytes;
        this.size = bytes.length;
    }
}
