/*
 * An unchecked Error subclass that carries a message and, optionally, a cause.
 */
package app.launcher;

public final class LaunchError extends Error {
    public LaunchError(String str) {
        super(str);
    }

    public LaunchError(String str, Throwable th) {
        super(str, th);
    }
}
