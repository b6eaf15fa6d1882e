package app.launcher;

/**
 * Mutable holder for one StoredResult; it starts null until assigned.
 */
public final class ResultHolder {
    public StoredResult result;
}
