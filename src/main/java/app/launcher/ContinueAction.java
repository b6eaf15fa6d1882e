package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

/**
 * "Continue" of an Anycons customize sheet (kinds 1 dots, 2 material, 3 outline chroma, 4
 * outline, 5 icon shape, 6 a style's variant picker): the choice is accepted (the flag is set)
 * and the sheet (the first argument, when it is one) closes. It does not suspend; the continuation given to the constructor is not used.
 * The flag is the asking side's box: PageSource's Ref.BooleanRef (kinds 1-4, 6) or the shape
 * sheet's FlagHolder (kind 5).
 */
public final class ContinueAction implements Callback {
    public final Object accepted;
    public final int kind;

    public ContinueAction(Ref.BooleanRef accepted, Continuation continuation, int kind) {
        this.accepted = accepted;
        this.kind = kind;
    }

    public ContinueAction(FlagHolder accepted, Continuation continuation, int kind) {
        this.accepted = accepted;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object unused) {
        if (accepted instanceof Ref.BooleanRef) {
            ((Ref.BooleanRef) accepted).element = true;
        } else {
            ((FlagHolder) accepted).enabled = true;
        }
        if (receiver instanceof DialogScope) {
            ((DialogScope) receiver).dismiss();
        }
        return Unit.INSTANCE;
    }
}
