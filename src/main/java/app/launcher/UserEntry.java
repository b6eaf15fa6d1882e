package app.launcher;

/** One per-user launcher setting: its key and its value for the user (null removes it). */
public final class UserEntry {
    public final String key;
    public final String value;

    public UserEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
