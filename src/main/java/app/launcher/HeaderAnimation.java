package app.launcher;

import android.widget.TextView;

import dralalio.launcher.text.TextConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Fades a font preview's header in once the page shows it. */
public final class HeaderAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewPage page;
    public final TextView headerView;
    public final Object dispatcher;
    public final TextConfig textConfig;

    public HeaderAnimation(PreviewPage page, TextView headerView, Object dispatcher, TextConfig textConfig, Continuation continuation) {
        super(2, continuation);
        this.page = page;
        this.headerView = headerView;
        this.dispatcher = dispatcher;
        this.textConfig = textConfig;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HeaderAnimation(this.page, this.headerView, this.dispatcher, this.textConfig, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HeaderAnimation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.headerView.animate().alpha(1.0f).setInterpolator(Interpolators.FADE_IN).setDuration(300L).start();
        return Unit.INSTANCE;
    }
}
