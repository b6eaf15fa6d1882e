package app.launcher;

/**
 * The kinds of change that a home section applies to one row of the home list: 1 inserts or
 * replaces the row, 2 removes it.
 */
public final class ChangeTypes {
    public static final int INSERT_OR_REPLACE = 1;
    public static final int REMOVE = 2;

    private ChangeTypes() {
    }

    /** The change's position in that order: 0 insert or replace, 1 remove. */
    public static int ordinal(int change) {
        switch (change) {
            case INSERT_OR_REPLACE:
                return 0;
            case REMOVE:
                return 1;
            default:
                throw new IllegalArgumentException("Unknown change " + change);
        }
    }
}
