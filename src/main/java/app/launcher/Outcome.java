/*
 * Result with a visibility flag and an optional error. NONE (not visible) and ERROR (visible, with
 * no throwable) are shared instances.
 */
package app.launcher;

final public class Outcome {
    public final boolean visible;
    public final Throwable error;

    static {
        // The choice is made once at class load: with FutureConfig.enabled set, both shared
        // constants are null.
        if (FutureConfig.enabled) {
            Outcome.NONE = null;
            Outcome.ERROR = null;
        } else {
            Outcome.NONE = new Outcome(null, /* visible */ false);
            Outcome.ERROR = new Outcome(null, /* visible */ true);
        }
    }

    public Outcome(Throwable th, boolean visible) {
        this.visible = visible;
        this.error = th;
    }

    public static Outcome NONE;
    public static Outcome ERROR;
}
