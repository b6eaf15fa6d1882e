/*
 * A runtime exception that returns its stored message and cause unchanged. A bit mask can null
 * either one, and the no-argument form passes 3 to null both.
 */
package dralalio.launcher.shortcut;

public class ShortcutCreationException extends RuntimeException {
    public final String message;
    public final Throwable cause;

    public ShortcutCreationException() {
        this(null, null, 3);
    }

    // Bits of mask select the default (null) for the message and the cause
    public ShortcutCreationException(String message, RuntimeException cause, int mask) {
        // For example, mask 1 with ("x", e) gives a null message and cause e, while mask 0 keeps
        // both arguments.
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    public ShortcutCreationException(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
