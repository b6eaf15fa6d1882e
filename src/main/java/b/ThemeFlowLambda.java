package b;

import android.view.View;

import app.launcher.Event;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sends one tap (the view and the card it showed) into source's flow, in the source's scope
 * (b.LambdaDispatcher tag 13, kind 3).
 */
public final class ThemeFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlowSource source;
    public final View view;
    public final Event event;
    public final int kind;

    /** One tap: the view tapped and the card it showed. */
    public static final class Tap {
        public final View view;
        public final Event event;

        public Tap(View view, Event event) {
            this.view = view;
            this.event = event;
        }
    }

    public ThemeFlowLambda(FlowSource source, View view, Event event, Continuation continuation, int kind) {
        super(2, continuation);
        this.source = source;
        this.view = view;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ThemeFlowLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The flow drops its oldest buffered tap when full, so sending never has to wait.
        source.taps.tryEmit(new Tap(view, event));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeFlowLambda(source, view, event, continuation, kind);
    }
}
