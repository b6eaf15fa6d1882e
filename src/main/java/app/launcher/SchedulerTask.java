package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores a scheduled value in the settings model, with its two optional parts (null when the
 * caller left them out): keys "scheduled_value", "scheduled_first", "scheduled_second".
 */
public final class SchedulerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer first;
    public final Integer second;
    public final SettingsScreenModel model;
    public final long value;

    public SchedulerTask(Integer first, Integer second, SettingsScreenModel model, long value, Continuation continuation) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.model = model;
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new SchedulerTask(first, second, model, value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SchedulerTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        model.put("scheduled_value", value);
        if (first != null) {
            model.put("scheduled_first", first);
        }
        if (second != null) {
            model.put("scheduled_second", second);
        }
        return Unit.INSTANCE;
    }
}
