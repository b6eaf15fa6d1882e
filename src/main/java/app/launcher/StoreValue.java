package app.launcher;

/** A value written to a state store under a StoreKey. */
public interface StoreValue {
}
