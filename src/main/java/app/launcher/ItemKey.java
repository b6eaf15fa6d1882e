package app.launcher;

/** The key half of a FlaggedEntry. */
public interface ItemKey {
}
