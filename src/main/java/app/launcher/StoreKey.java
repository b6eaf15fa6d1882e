package app.launcher;

/** The key of one value kept in a state store. */
public interface StoreKey {
}
