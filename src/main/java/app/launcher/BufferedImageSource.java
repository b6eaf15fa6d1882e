package app.launcher;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** Image data held in memory, with the file system that a decoder may spill it to. */
public final class BufferedImageSource {
    public final ResponseBuffer buffer;
    public final Object fileSystem;
    public final Object metadata;

    public BufferedImageSource(ResponseBuffer buffer, Object fileSystem, Object metadata) {
        this.buffer = buffer;
        this.fileSystem = fileSystem;
        this.metadata = metadata;
    }

    public InputStream open() {
        return new ByteArrayInputStream(this.buffer.bytes);
    }
}
