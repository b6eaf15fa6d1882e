package app.launcher;

/** The owner that a tagged holder falls back to. */
public interface OwnerRef {
}
