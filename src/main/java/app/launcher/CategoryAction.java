package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The consent sheet's buttons: kind 0 continues (accepts), kind 1 cancels. */
public final class CategoryAction implements Function1 {
    public final CategoryCallback callback;
    public final int kind;

    public CategoryAction(CategoryCallback callback, Continuation continuation, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        callback.onChoice(kind == 0);
        return Unit.INSTANCE;
    }
}
