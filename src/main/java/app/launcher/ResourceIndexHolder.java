package app.launcher;

/** A text whose marker characters (code point 23) stand where resources are put in. */
public final class ResourceIndexHolder {
    public final String text;

    public ResourceIndexHolder(String text) {
        this.text = text;
    }
}
