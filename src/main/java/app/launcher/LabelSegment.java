package app.launcher;

/** One of the minimalist clock's info labels (event, battery, weather) after the time. */
public final class LabelSegment extends TextSegment {
    public LabelSegment(String text) {
        super(text);
    }
}
