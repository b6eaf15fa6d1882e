package app.launcher;

/** The key of one field of a stored object: its index in base 36. */
public final class FieldKey {
    public static String register(int index) {
        return Integer.toString(index, Character.MAX_RADIX);
    }

    public static String of(int index) {
        return register(index);
    }
}
