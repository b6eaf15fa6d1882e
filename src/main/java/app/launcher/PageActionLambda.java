package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The wellbeing-initiative prompt's buttons: kind 0 joins, kind 1 declines. */
public final class PageActionLambda implements Function1 {
    public final PageContext pageContext;
    public final int kind;

    public PageActionLambda(PageContext pageContext, Continuation continuation, int kind) {
        this.pageContext = pageContext;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        pageContext.setParticipating(kind == 0);
        return Unit.INSTANCE;
    }
}
