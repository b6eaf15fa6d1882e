package app.launcher;

/** Reports errors through the error handler, which shows them in a dialog. */
public class DialogErrorReporter extends ErrorReporter {
    public final ErrorHandler handler;

    public DialogErrorReporter(ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void reportError(String message, Throwable error) {
        handler.reportError(message, error);
    }
}
