package app.launcher;

/**
 * An item that observers hold through weak references; SwitchAction's default body finds the
 * reference whose referent is this item.
 */
public interface ObservedItem {
}
