package app.launcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * What shows a sheet: its context, the activity under it (null when there is none) and the scope
 * the sheet's coroutines run in.
 */
public abstract class ScopeHost {
    public final ContextThemeWrapper context;
    public final BaseActivity activity;
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    protected ScopeHost(ContextThemeWrapper context) {
        this.context = context;
        Context base = context;
        while (!(base instanceof BaseActivity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        this.activity = base instanceof BaseActivity ? (BaseActivity) base : null;
    }
}
