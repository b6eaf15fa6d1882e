package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A button of the widget stack sheet: writes its choice (0 create the stack, 1 replace) into the
 * holder the waiting caller reads.
 */
public final class SheetListener implements Callback {
    public final ListenerViewRef ref;
    public final int kind;

    public SheetListener(ListenerViewRef ref, Continuation continuation, int kind) {
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        ref.value = Integer.valueOf(kind);
        return Unit.INSTANCE;
    }
}
