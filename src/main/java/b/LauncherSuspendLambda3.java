package b;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Work that the search page launches in its own scope with a value; kind selects: 2 hands the
 * page's new query (the value) to its result source.
 */
public final class LauncherSuspendLambda3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final Object value;
    public final int kind;

    public LauncherSuspendLambda3(Object target, Object value, Continuation continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LauncherSuspendLambda3(target, value, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LauncherSuspendLambda3) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 2: {
                SearchController controller = ((SearchPage) target).prefsListener;
                // Before the page's view exists there is no result source to tell.
                if (controller != null) {
                    controller.dataSource.setQuery((String) value);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
