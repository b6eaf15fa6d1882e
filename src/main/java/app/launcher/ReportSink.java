package app.launcher;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * A screen's view model: state holds the sheet shown over the screen, data the screen's data, job
 * the last task it started. Actions given to it run against it on the main thread.
 */
public class ReportSink extends ViewModel implements CollectorHost, DialogContext, CoroutineContextType, EventSink {
    public final MutableLiveData state = new MutableLiveData();
    public final MutableLiveData data = new MutableLiveData();
    public Job job;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The sheet that waits to be shown, or null. */
    public final SheetIcon getPendingSheet() {
        return (SheetIcon) state.getValue();
    }

    /** Shows sheet; with an action, runs the action against this model instead. */
    public final void dispatch(SheetIcon sheet, Function1 action) {
        if (action != null) {
            action.invoke(this);
        } else {
            state.setValue(sheet);
        }
    }

    /** Shows the sheet that action fills (it gets the sheet's DialogScope): a backup's share sheet (LauncherAction 6). */
    public final void dispatch(Function1 action) {
        state.setValue(new BuilderSheet(action));
    }

    public final Object perform(SheetIcon sheet, Function1 action, Continuation completion) {
        return action.invoke(this);
    }

    public final void report(Function1 action) {
        action.invoke(this);
    }

    /** Runs action against this model on the main thread, after the work already queued there. */
    public final void submit(Function1 action) {
        handler.post(() -> action.invoke(this));
    }

    /** Shows the sheet that builder fills (it gets the sheet's DialogScope) on the screen that follows this model. */
    public final void post(Function1 builder) {
        handler.post(() -> state.setValue(new BuilderSheet(builder)));
    }

    /**
     * Shows the dialog that builder fills as this model's pending sheet, in place of sheet when
     * one is given (a pending sheet is replaced anyway). No titled-message item is made for it,
     * so there is none to return.
     */
    public final TitledMessageBuilder resolve(SheetIcon sheet, Function1 builder) {
        post(builder);
        return null;
    }

    /** Closes the sheet shown over the screen: no sheet is pending any more. */
    @Override
    public final void close() {
        state.setValue(null);
    }
}
