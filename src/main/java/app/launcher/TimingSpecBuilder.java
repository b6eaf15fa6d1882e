package app.launcher;

/** Builds a TimingSpec; values left unset stay at their unset markers. */
public final class TimingSpecBuilder {
    public long minValue = -9223372036854775807L;
    public long maxValue = -9223372036854775807L;
    public long stepValue = -9223372036854775807L;
    public float startScale = -3.4028235E38f;
    public float endScale = -3.4028235E38f;

    public TimingSpec build() {
        return new TimingSpec(this);
    }
}
