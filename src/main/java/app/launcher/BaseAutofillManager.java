package app.launcher;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Work that a component launches in its own scope for one of its views; kind selects: 26 hands a
 * clicked item view to the component.
 */
public final class BaseAutofillManager extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LifecycleComponent component;
    public final View view;
    public final int kind;

    public BaseAutofillManager(LifecycleComponent component, View view, Continuation continuation, int kind) {
        super(2, continuation);
        this.component = component;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BaseAutofillManager(component, view, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseAutofillManager) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 26:
                component.onItemViewClicked(view);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
