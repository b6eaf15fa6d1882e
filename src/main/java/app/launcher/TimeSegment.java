package app.launcher;

/** The minimalist clock's time: the first of its inner text segments. */
public final class TimeSegment extends TextSegment {
    public TimeSegment(String text) {
        super(text);
    }
}
