package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Receives a resolved state for its task; mode tells the purpose of the read. */
public final class PrefsCallback implements Function1<Object, Unit> {
    public final PrefsTask task;
    public final int mode;

    public PrefsCallback(PrefsTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public Unit invoke(Object state) {
        task.state = state;
        return Unit.INSTANCE;
    }
}
