package app.launcher;

/** A blob payload holding both parts as bytes; either may be null. */
public final class BlobPayloadImpl extends BlobPayload {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public BlobPayloadImpl(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }
}
