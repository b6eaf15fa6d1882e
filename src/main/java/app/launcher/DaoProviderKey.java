package app.launcher;

/** A second type under which the DAO provider binding is also found. */
public interface DaoProviderKey {
}
