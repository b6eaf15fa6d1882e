package app.launcher;

/** Text read from the start, position by position. */
public final class ParserInput {
    public final CharSequence text;
    public int position;

    public ParserInput(CharSequence text) {
        this.text = text;
    }

    /** The text not parsed yet. */
    public final String remaining() {
        return text.subSequence(position, text.length()).toString();
    }
}
