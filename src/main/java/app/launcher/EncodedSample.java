package app.launcher;

/** One encoded subtitle sample: the cues' start time and their encoded bytes. */
public final class EncodedSample {
    public final long timeUs;
    public final byte[] data;

    public EncodedSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
