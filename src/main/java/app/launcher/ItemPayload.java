package app.launcher;

/** The data that a ranked item carries. */
public interface ItemPayload {
}
