package app.launcher;

/** Loads the usage history; a binding's instance serves under this key as well. */
public interface HistoryLoader {
}
