package app.launcher;

/**
 * One argument of a formatted string, with the style it is shown in (kind).
 */
public final class FormatArg {
    public final int kind;
    public final CharSequence text;

    public FormatArg(int kind, CharSequence text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public String toString() {
        return String.valueOf(this.text);
    }
}
