package app.launcher;

/** The value half of a FlaggedEntry. */
public interface ItemValue {
}
