package app.launcher;

/** A callback the app registers with a bound remote service. */
public interface RemoteCallback {
}
