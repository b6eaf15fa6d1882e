package app.launcher;

/** The text being parsed, kept for error messages. */
public final class ParseState {
    public final CharSequence input;

    public ParseState(CharSequence input) {
        this.input = input;
    }
}
