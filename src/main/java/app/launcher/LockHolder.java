package app.launcher;

/** The object whose monitor guards a pending map; code that changes the map holds it. */
public final class LockHolder {
}
