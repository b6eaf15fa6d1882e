package app.launcher;

/** Argument checks of the collection builders. */
public final class Preconditions {
    private Preconditions() {
    }

    public static int checkNonNegative(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
