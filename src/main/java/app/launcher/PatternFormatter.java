package app.launcher;

/** A time format made of the parts that its builder collected. */
public final class PatternFormatter {
    public final MapSerializerWrapper delegate;

    public PatternFormatter(MapSerializerWrapper delegate) {
        this.delegate = delegate;
    }
}
