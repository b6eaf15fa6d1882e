package app.launcher;

/** One piece of text that the minimalist clock draws in its inner row. */
public class TextSegment {
    public final String text;

    public TextSegment(String text) {
        this.text = text;
    }
}
