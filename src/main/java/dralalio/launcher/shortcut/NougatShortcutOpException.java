/*
 * A runtime exception whose message and cause are chosen by a bit mask and returned unchanged by
 * its getters. The no-argument form passes 3, so both are null.
 */
package dralalio.launcher.shortcut;

public final class NougatShortcutOpException extends RuntimeException {
    public final String message;
    public final Throwable cause;

    public NougatShortcutOpException() {
        this(3, null);
    }

    // Bits of mask select the default (null) for the message and the cause
    public NougatShortcutOpException(int mask, Exception e) {
        // The message is never taken from an argument. For example, mask 2 gives the fixed text
        // "User is null" with a null cause.
        String text = (mask & 1) != 0 ? null : "User is null";
        Exception error = (mask & 2) != 0 ? null : e;
        this.message = text;
        this.cause = error;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
