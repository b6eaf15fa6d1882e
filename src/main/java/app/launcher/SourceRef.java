package app.launcher;

/** The source that an icon request names. */
public interface SourceRef {
}
