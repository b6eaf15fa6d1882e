package app.launcher;

/** Loads the account's data; a binding's instance serves under this key as well. */
public interface AccountLoader {
}
