/*
 * Wraps a Throwable as a failure value, and the static block builds one instance with a fixed
 * message when the class is first loaded.
 */
package app.launcher;

public final class Failure2 {
    public final Throwable cause;

    static {
        new Failure2(new FailureThrowable("Failure occurred while trying to finish a future.", 4));
    }

    public Failure2(Throwable cause) {
        // Reading the flag initializes its holder class.
        boolean enabled = FutureConfig.enabled;
        this.cause = cause;
    }
}
