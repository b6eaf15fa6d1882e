package app.launcher;

/** An update waiting to be applied to a store snapshot. */
public interface PendingUpdate {
    void applyTo(Object scope);
}
