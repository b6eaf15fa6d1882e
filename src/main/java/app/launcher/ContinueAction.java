package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * "Continue" of an Anycons customize sheet (kinds 2 material, 3 outline chroma, 4 outline, 5 icon
 * shape): the choice is accepted (the flag is set) and the sheet (the first argument, when it is
 * one) closes. It does not suspend; the continuation given to the constructor is not used.
 */
public final class ContinueAction implements Callback {
    public final FlagHolder accepted;
    public final int kind;

    public ContinueAction(FlagHolder accepted, Continuation continuation, int kind) {
        this.accepted = accepted;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object unused) {
        accepted.enabled = true;
        if (receiver instanceof DialogScope) {
            ((DialogScope) receiver).dismiss();
        }
        return Unit.INSTANCE;
    }
}
