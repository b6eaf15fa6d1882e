package app.launcher;

/** Something placed at an offset. */
public interface OffsetSource {
    int offset();
}
