package app.launcher;

/** Owns the payloads sent under its tag. */
public final class TagOwner {
    public final String tag;

    public TagOwner(String tag) {
        this.tag = tag;
    }
}
