package app.launcher;

/** A contact as the search finds it: its lookup key and display name. */
public final class Contact {
    public final String lookupKey;
    public final String name;

    public Contact(String lookupKey, String name) {
        this.lookupKey = lookupKey;
        this.name = name;
    }
}
