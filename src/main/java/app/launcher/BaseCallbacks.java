package app.launcher;

/** Callbacks of a sheet's life. */
public interface BaseCallbacks {
}
