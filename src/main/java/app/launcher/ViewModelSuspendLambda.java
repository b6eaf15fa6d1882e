package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Hands a row's action target to its screen's view model. */
public final class ViewModelSuspendLambda implements Function2 {
    public final BaseViewModel viewModel;
    public final ActionTarget target;
    public final int kind;

    public ViewModelSuspendLambda(BaseViewModel viewModel, ActionTarget target, Continuation continuation, int kind) {
        this.viewModel = viewModel;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ((ScreenViewModel) viewModel).actions.tryEmit(target);
        return Unit.INSTANCE;
    }
}
