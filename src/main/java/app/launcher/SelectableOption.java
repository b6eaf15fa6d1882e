package app.launcher;

/** One option of a choice that the user can pick. */
public interface SelectableOption {
}
