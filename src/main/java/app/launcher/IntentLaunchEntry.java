package app.launcher;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A tappable entry that starts a stored intent (SwitchedFunction case 2): the context it starts
 * in, and the preference holding the intent, which is null while none is stored.
 */
public final class IntentLaunchEntry {
    public final Context context;
    public final MutableStateFlow preferences;

    public IntentLaunchEntry(Context context) {
        this.context = context;
        this.preferences = StateFlowKt.MutableStateFlow(null);
    }
}
