package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Follows a screen's view model: a sheet that a dialog builder fills (ReportSink.post) is taken
 * off the model's pending state and shown on the screen.
 */
public final class BuilderSheetObserver implements Function1<Object, Unit> {
    private final ReportSink sink;
    private final BaseActivity activity;

    public BuilderSheetObserver(ReportSink sink, BaseActivity activity) {
        this.sink = sink;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        if (value instanceof BuilderSheet && !activity.isFinishing()) {
            sink.state.setValue(null);
            ((BuilderSheet) value).show(activity, activity::contentRoot);
        }
        return Unit.INSTANCE;
    }
}
