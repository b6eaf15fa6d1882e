package app.launcher;

/** One tagged frame of a media file's metadata; id is its four-character tag. */
public abstract class Frame {
    public final String id;

    public Frame(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
