package app.launcher;

/** Reads a stored normalized label: the column holds the label already folded for search. */
public final class NormalizedLabelConverter {
    public static String fromString(String value) {
        return value;
    }
}
