package app.launcher;

/** Chains the entries of a settings group. */
public final class PrefEntries {
    /** Adds entry to group and returns a new entry under key, still to be added. */
    public static PrefEntry addAndCreate(PrefGroup group, PrefEntry entry, String key) {
        group.add(entry);
        return new PrefEntry(key);
    }
}
