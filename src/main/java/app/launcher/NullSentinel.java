package app.launcher;

/** Stands for a null value where null itself can't be stored. */
public final class NullSentinel {
    @Override
    public String toString() {
        return "NULL";
    }
}
