package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** A video tip's "learn more" button: hands the tip to the owner's actions. */
public final class ButtonAction implements Callback {
    public final Object tip;
    public final Function1 actions;
    public final int kind;

    public ButtonAction(Object tip, Function1 actions, Continuation continuation, int kind) {
        this.tip = tip;
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object result) {
        actions.invoke(tip);
        return Unit.INSTANCE;
    }
}
