package app.launcher;

import kotlin.Lazy;

/** The bytes of a bundled resource, read once on first use. */
public final class ResourceBytes {
    public final Lazy bytes;

    public ResourceBytes(Lazy bytes) {
        this.bytes = bytes;
    }
}
