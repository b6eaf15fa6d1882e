package app.launcher;

/** An entry of a click handler chain. */
public interface ChainItem {
}
