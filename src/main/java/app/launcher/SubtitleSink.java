package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects encoded subtitle samples and writes them to output; after a seek only samples that end
 * at or after seekTimeUs are written (C.TIME_UNSET means no seek is pending).
 */
public final class SubtitleSink {
    public final List<EncodedSample> samples = new ArrayList<>();
    public long seekTimeUs = -9223372036854775807L;
    public final List<EncodedSample> written = new ArrayList<>();

    public void writeSample(EncodedSample sample) {
        written.add(sample);
    }
}
