/*
 * Continuation for ThemesActivity.switchTheme. On resume it keeps the passed result, flags itself
 * and re-enters switchTheme with a null argument and itself as the continuation.
 */
package app.launcher;

import dralalio.launcher.themes.ThemesActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThemesActivityContinuation extends ContinuationImpl {
    public final ThemesActivity activity;
    public int label;
    public Object result;

    public ThemesActivityContinuation(ThemesActivity themesActivity, Continuation continuation) {
        super(continuation);
        this.activity = themesActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks re-entry under the Kotlin suspend convention; the other
        // label bits are left as they were.
        this.label |= Integer.MIN_VALUE;
        ThemesActivityCompanion companion = ThemesActivity.Companion;
        // Returns whatever switchTheme returns, including the suspension marker, without wrapping
        // it.
        return this.activity.switchTheme(null, this);
    }
}
