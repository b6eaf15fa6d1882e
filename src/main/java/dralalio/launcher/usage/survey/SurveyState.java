package dralalio.launcher.usage.survey;

import app.launcher.DimenCompat;
import app.launcher.ErrorHandler;
import kotlinx.coroutines.CoroutineScope;

/** The usage survey card: where it stands, where its failures go and the scope its work runs on. */
public final class SurveyState {
    public DimenCompat state;
    public final ErrorHandler errorHandler;
    public final CoroutineScope scope;

    public SurveyState(DimenCompat state, ErrorHandler errorHandler, CoroutineScope scope) {
        this.state = state;
        this.errorHandler = errorHandler;
        this.scope = scope;
    }
}
