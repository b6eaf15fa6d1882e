package app.launcher;

/** An entry that the user can pick in a selection sheet. */
public interface SelectionItem {
}
