package app.launcher;

/** A photo picker request that offers both images and videos, the picker's default. */
public final class DefaultMode {
    public static final DefaultMode INSTANCE = new DefaultMode();
    public final String mimeType = "*/*";

    private DefaultMode() {
    }
}
