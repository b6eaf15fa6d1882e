package app.launcher;

/** The icon a link shortcut is stored with: its image (PNG bytes) and its colour. */
public final class LinkIcon {
    public final byte[] bytes;
    public final int color;

    public LinkIcon(byte[] bytes, int color) {
        this.bytes = bytes;
        this.color = color;
    }
}
