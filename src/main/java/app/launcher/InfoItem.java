package app.launcher;

/** A text row of a settings sheet: a title over its summary, at its position. */
public final class InfoItem implements ListItem {
    public final CharSequence title;
    public final CharSequence summary;
    public final int position;

    public InfoItem(CharSequence title, CharSequence summary, int position) {
        this.title = title;
        this.summary = summary;
        this.position = position;
    }
}
