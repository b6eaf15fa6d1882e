package app.launcher;

/** Where a widget stack takes its widgets from. */
public interface StackItemSource {
}
