package app.launcher;

/** The data a tagged payload carries. */
public interface PayloadData {
}
