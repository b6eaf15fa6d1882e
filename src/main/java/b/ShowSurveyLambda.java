package b;

import app.launcher.DimenCompat;
import app.launcher.ShowingSurvey;

import dralalio.launcher.usage.survey.SurveyState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the survey of state, the ShowingSurvey state the card was in when tapped
 * (b.LambdaDispatcher tag 14, kind 3). A failure to show it goes to the card's error handler.
 */
public final class ShowSurveyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SurveyState surveyState;
    public final DimenCompat state;
    public final int kind;

    public ShowSurveyLambda(SurveyState surveyState, DimenCompat state, Continuation continuation, int kind) {
        super(2, continuation);
        this.surveyState = surveyState;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowSurveyLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            ((ShowingSurvey) state).show();
        } catch (RuntimeException e) {
            surveyState.errorHandler.reportError(null, e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSurveyLambda(surveyState, state, continuation, kind);
    }
}
