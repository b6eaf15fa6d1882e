package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** An action handed to a screen's model to run there; kind tells where it comes from. */
public final class ActionWrapper implements Function1<Object, Unit> {
    public final int kind;
    public final Function0 action;

    public ActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Unit invoke(Object model) {
        action.invoke();
        return Unit.INSTANCE;
    }
}
