package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** A sheet's dismiss action that runs the given completion (kind 1: once the sheet is gone). */
public final class DismissAction implements Callback {
    public final Function0 onComplete;
    public final int kind;

    public DismissAction(Function0 onComplete, Continuation continuation, int kind) {
        this.onComplete = onComplete;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        if (this.onComplete != null) {
            this.onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
