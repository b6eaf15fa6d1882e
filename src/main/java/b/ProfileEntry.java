package b;

/**
 * An App row found for a profile: its row id and the activity key (ComponentName.flattenToString())
 * that ProfileSource.resolveKey looks the item up by.
 */
public final class ProfileEntry {
    public final int id;
    public final String key;

    public ProfileEntry(int id, String key) {
        this.id = id;
        this.key = key;
    }
}
