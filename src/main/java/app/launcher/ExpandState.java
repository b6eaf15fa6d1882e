package app.launcher;

/** Which home items are expanded. */
public interface ExpandState {
}
