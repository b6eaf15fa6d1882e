package app.launcher;

import android.app.Activity;

import kotlinx.coroutines.flow.StateFlow;

/** The home activity's result provider, which also tells whether the icon pack grid is turned on. */
public abstract class IconPackStateHolder extends ResourceProvider {
    public final StateFlow iconPackFlow;

    protected IconPackStateHolder(Activity activity, StateFlow iconPackFlow) {
        super(activity);
        this.iconPackFlow = iconPackFlow;
    }
}
