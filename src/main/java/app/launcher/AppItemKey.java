package app.launcher;

/** An AppInfo's key (its component and user) as a value: equal keys, equal hash. */
public final class AppItemKey {
    public final String value;

    public AppItemKey(String value) {
        this.value = value;
    }

    /** The hash of the key, the same as the AppInfo's own hashCode. */
    public final int hashValue() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppItemKey && java.util.Objects.equals(((AppItemKey) other).value, this.value);
    }

    @Override
    public int hashCode() {
        return hashValue();
    }
}
