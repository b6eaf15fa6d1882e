package app.launcher;

/** Collects what an audio format's offload allows, then makes the OffloadSupport. */
public final class OffloadSupportBuilder {
    public boolean formatSupported;
    public boolean gaplessSupported;
    public boolean useContentDelay;

    public OffloadSupport build() {
        return new OffloadSupport(formatSupported, gaplessSupported, useContentDelay);
    }
}
