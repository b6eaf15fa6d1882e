package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * Shows a sheet on an activity's model in place of the one shown before: the previous job (the
 * last sheet's work) is cancelled, then the sheet becomes the model's pending sheet.
 */
public final class WallpaperFetchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Job previous;
    public final ReportSink sink;
    public final BaseActivity activity;
    public final SheetIcon icon;
    public final int kind;

    public WallpaperFetchLambda(Job previous, ReportSink sink, BaseActivity activity, SheetIcon icon, Continuation continuation, int kind) {
        super(2, continuation);
        this.previous = previous;
        this.sink = sink;
        this.activity = activity;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new WallpaperFetchLambda(previous, sink, activity, icon, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WallpaperFetchLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (previous != null) {
            previous.cancel(null);
        }
        if (!activity.isFinishing()) {
            sink.dispatch(icon, null);
        }
        return Unit.INSTANCE;
    }
}
