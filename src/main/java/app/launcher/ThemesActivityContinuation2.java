/*
 * Holds suspension state for ThemesActivity.loadThemes; invokeSuspend records the resumed result,
 * sets the sign bit of label and calls loadThemes again with this continuation, so the call
 * resumes where it left off.
 */
package app.launcher;

import dralalio.launcher.themes.ThemesActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThemesActivityContinuation2 extends ContinuationImpl {
    public final ThemesActivity activity;
    public int label;
    public ThemeRecord ownerState;
    public Object result;

    public ThemesActivityContinuation2(ThemesActivity themesActivity, Continuation continuation) {
        super(continuation);
        this.activity = themesActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin continuation convention, the sign bit marks a resumption and is
        // cleared by the suspending function.
        this.label |= Integer.MIN_VALUE;
        ThemesActivityCompanion companion = ThemesActivity.Companion;
        return this.activity.loadThemes(null, this);
    }
}
