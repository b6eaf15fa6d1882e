package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A dialog button of the given arity and kind that closes the dialog and changes nothing: kind 2,
 * the notification access cancellation's "Keep enabled" (OnboardingDialogAction), leaves the access
 * as it is.
 */
public final class DialogTask implements Callback {
    public final int arity;
    public final int kind;

    public DialogTask(int arity, int kind, Continuation continuation) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        return Unit.INSTANCE;
    }
}
