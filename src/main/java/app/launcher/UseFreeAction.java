package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The Pro-benefit sheet's "use free version" button: it goes on with what the supplier does. */
public final class UseFreeAction implements Function1 {
    public final Function0 supplier;
    public final int kind;

    public UseFreeAction(Function0 supplier, Continuation continuation, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        supplier.invoke();
        return Unit.INSTANCE;
    }
}
