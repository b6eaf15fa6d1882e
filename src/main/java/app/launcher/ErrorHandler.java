/*
 * Sends each error to one of three outcomes. An outdated client sets a shared flag and dispatches
 * the outdated handler. A retryable error launches a dialog action on the dispatcher. Anything
 * else is reported as an exception, and then a generic action is launched on the dispatcher.
 * showError, onError and handle all pass their errors to reportError. reportError first asks
 * handleError, which tries the deepest cause before each wrapper.
 */
package app.launcher;

import android.content.Context;

import b.ContextKeys;

import dralalio.launcher.util.exception.BrException;
import dralalio.launcher.util.exception.ClientIsOutdatedException;
import dralalio.launcher.util.exception.ServerUnreachableException;

public final class ErrorHandler implements CallState, ErrorCallback
{
    public final Context                          context;
    public final CollectorHost                 dispatcher;
    public final ShortcutIndex             retryPolicy;
    public final Collector              outdatedHandler;
    public final SessionLock            sessionLock;
    public final Marker                reporter;

    public ErrorHandler(Context context, CollectorHost dispatcher, ShortcutIndex retryPolicy, Collector outdatedHandler, SessionLock sessionLock, Marker reporter)
    {
        this.context         = context;
        this.dispatcher      = dispatcher;
        this.retryPolicy     = retryPolicy;
        this.outdatedHandler = outdatedHandler;
        this.sessionLock = sessionLock;
        this.reporter    = reporter;
    }

    public final void reportError(String event, Throwable ex) {
        // A handled error stops here, so it is neither reported nor given the generic action.
        if (this.handleError(event, ex)) return;

        DimenCompat.reportException(ex);
        final ErrorHandler   self     = this;

        ActionBlock action = new ActionBlock(event, self, ex, true);

        Helpers.launch(this.dispatcher, action);
    }

    /** reportError under the name the theme editor uses: known errors are shown, others reported. */
    public final void showError(String event, Throwable ex) {
        reportError(event, ex);
    }

    public final boolean handleError(String event, Throwable ex) {
        Throwable cause = ex.getCause();
        // Causes are tried first and recursively. An outdated-client exception wrapped inside
        // another exception is therefore still recognised, and it wins over any retry check on the
        // wrapper.
        if (cause != null && this.handleError(event, cause)) return true;

        // Marks the LauncherState taken from the Koin container as outdated, then dispatches the
        // outdated handler. No retry dialog follows.
        if (ex instanceof ClientIsOutdatedException) {
            ((LauncherState) ContextKeys.getKoinApplication().get(ClassRef.of(LauncherState.class), null, null)).isClientOutdated = true;
            HashUtil.dispatchFrame(this.outdatedHandler);

            return true;
        }

        ShortcutIndex retryPolicy = this.retryPolicy;

        boolean isRetryable;
        // Unreachable-server errors are always retryable. For BrException the exception decides,
        // given the policy. Every other type counts as not handled.
        if (ex instanceof ServerUnreachableException) {
            isRetryable = true;
        } else if (ex instanceof BrException) {
            BrException brException = (BrException) ex;

            isRetryable = brException.isRetryable(retryPolicy);
        } else {
            isRetryable = false;
        }

        if (!isRetryable) return false;

        // The injected retry policy must be a ShortcutIndexImpl, or this cast throws
        // ClassCastException. Its enabled state is passed to the dialog action.
        ShortcutIndexImpl policyItem = (ShortcutIndexImpl) retryPolicy;
        DialogAction dialogAction = new DialogAction(policyItem.isEnabled(), event, this);

        Helpers.launch(this.dispatcher, dialogAction);

        return true;
    }

    @Override
    public final void onError(Throwable error) {
        // Errors that arrive through the callback are reported under the fixed event name "error".
        reportError("error", error);
    }

    /** Reports an error of the given event (null when none). */
    public final void handle(String event, Throwable ex) {
        reportError(event, ex);
    }
}
