/*
 * Unchecked exception that wraps a cause and tags it with an integer code; getCause returns the
 * stored field.
 */
package app.launcher;

public final class CodedException extends RuntimeException {
    public final int code;
    public final Throwable cause;

    public CodedException(int i, Throwable th) {
        super(th);
        this.code = i;
        this.cause = th;
    }

    public final Throwable getCause() {
        return this.cause;
    }
}
