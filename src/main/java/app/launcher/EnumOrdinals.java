package app.launcher;

/**
 * Enums passed as ints hold their ordinal; this names the read that branches on it.
 */
public final class EnumOrdinals {
    public static int ordinal(int value) {
        return value;
    }
}
