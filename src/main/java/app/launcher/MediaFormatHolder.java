package app.launcher;

import java.util.Collections;
import java.util.List;

/** A media format as built from a format builder: sample MIME type, size and codec set-up data. */
public final class MediaFormatHolder {
    public final String sampleMimeType;
    public final int width;
    public final int height;
    /** The codec's set-up data; empty when the builder gives none. */
    public final List<byte[]> initializationData;

    public MediaFormatHolder(FormatBuilder builder) {
        this.sampleMimeType = builder.mimeType;
        this.width = builder.width;
        this.height = builder.height;
        this.initializationData = Collections.emptyList();
    }
}
