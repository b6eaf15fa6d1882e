/*
 * Continuation for the static ThemesActivity.deleteTheme. Resuming stores the result, sets label's
 * sign bit and re-enters deleteTheme with the activity and this object. It also has index,
 * ThemePreviewItem and SizeKey fields, none of which invokeSuspend reads or writes.
 */
package app.launcher;

import dralalio.launcher.themes.ThemesActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThemesSuspendContinuation extends ContinuationImpl {
    public final ThemesActivity activity;
    public int label;
    public Object result;
    public int savedIndex;
    public ThemePreviewItem themeState;
    public SizeKey savedState;

    public ThemesSuspendContinuation(ThemesActivity themesActivity, Continuation continuation) {
        super(continuation);
        this.activity = themesActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call's result, including a suspension marker, goes back to the caller unchanged.
        return ThemesActivity.deleteTheme(this.activity, this);
    }
}
