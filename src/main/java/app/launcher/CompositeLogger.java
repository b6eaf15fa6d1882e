/*
 * Fans each logging call out to every logger in Log2.loggers, in list order. The tag setters write
 * one tag into each logger's tag field. failAssertion skips the loggers and throws an
 * AssertionError with no message, ignoring all three arguments.
 */
package app.launcher;

import dralalio.launcher.util.exception.ServerConnectionException;

import java.util.Arrays;

public final class CompositeLogger extends Logger {
    @Override
    public final void reportError(ServerConnectionException exception) {
        for (Logger logger : Log2.loggers) {
            logger.reportError(exception);
        }
    }

    @Override
    public final void logError(Exception exception, String text, Object... args) {
        for (Logger logger : Log2.loggers) {
            // Each logger gets its own copy of the argument array, so a logger that rewrites
            // elements of args cannot change what the loggers after it receive.
            logger.logError(exception, text, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void logInfo(String text, Object... args) {
        for (Logger logger : Log2.loggers) {
            logger.logInfo(text, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void logWarning(String text, Object... args) {
        for (Logger logger : Log2.loggers) {
            logger.logWarning(text, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void failAssertion(String assertionClass, int assertionId, String text) {
        throw new AssertionError();
    }

    @Override
    public final void logDebug(String text, Object... args) {
        for (Logger logger : Log2.loggers) {
            logger.logDebug(text, Arrays.copyOf(args, args.length));
        }
    }

    public final void setGdprConsentSyncTag() {
        for (Logger logger : Log2.loggers) {
            logger.tag.set("GdprConsentSync");
        }
    }

    @Override
    public final void logVerbose(String text, Object... args) {
        for (Logger logger : Log2.loggers) {
            logger.logVerbose(text, Arrays.copyOf(args, args.length));
        }
    }

    /** Tags what this thread logs next with the simple name of the calling class. */
    public final void prepare() {
        // Index 0 of the stack trace is prepare itself, so index 1 is the frame of the method that
        // called prepare.
        String name = new Throwable().getStackTrace()[1].getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        // For example app.ui.Foo$Bar becomes Foo$Bar after the dot cut, then Foo here. A name with
        // no dot is kept whole, and a '$' at index 0 is left in place because inner must be above
        // 0.
        String tag = inner > 0 ? name.substring(0, inner) : name;
        for (Logger logger : Log2.loggers) {
            logger.tag.set(tag);
        }
    }
}
