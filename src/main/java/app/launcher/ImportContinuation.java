/*
 * Continuation for ThemeShareController.importTheme that stores an activity, a label and the last
 * result between resumptions.
 */
package app.launcher;

import dralalio.launcher.ui.HomeActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImportContinuation extends ContinuationImpl {
    public HomeActivity homeActivity;
    public int label;
    public Object result;
    public final ThemeShareController owner;

    public ImportContinuation(ThemeShareController themeShareController, Continuation continuation) {
        super(continuation);
        this.owner = themeShareController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its other bits, then re-enters importTheme with
        // null arguments and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.importTheme(null, null, this);
    }
}
