package app.launcher;

/** An information card: the message it shows next to its icon. */
public final class InfoCardItem {
    public final CharSequence message;

    public InfoCardItem(CharSequence message) {
        this.message = message;
    }
}
