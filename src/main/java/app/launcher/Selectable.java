package app.launcher;

/** An entry that a selection sheet offers. */
public interface Selectable {
}
