package app.launcher;

/**
 * The sign that a signed field of a format carries (for example the sign of an offset).
 */
public interface FieldSign {
}
