package app.launcher;

/**
 * A line of text in a settings list: its text appearance (a style resource, 0 for the list's own),
 * the text, its item id and its gravity (0 for the start).
 */
public final class TextSpec {
    public final int appearance;
    public final CharSequence text;
    public final long id;
    public final int gravity;

    /** defaults is the default-argument mask: a set bit leaves that argument at its default (0). */
    public TextSpec(int appearance, CharSequence text, long id, int gravity, int defaults) {
        this.appearance = (defaults & 1) != 0 ? 0 : appearance;
        this.text = (defaults & 2) != 0 ? "" : text;
        this.id = (defaults & 4) != 0 ? 0L : id;
        this.gravity = (defaults & 8) != 0 ? 0 : gravity;
    }
}
