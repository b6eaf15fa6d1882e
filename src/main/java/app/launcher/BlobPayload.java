package app.launcher;

/** A payload sent as a clear part and an encrypted part. */
public abstract class BlobPayload {
}
