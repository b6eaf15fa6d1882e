package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;

/**
 * The view side of a margin settings page: a slider (SliderValueListener) moves the margin whose
 * preview is minMarginView over the list recyclerView; parentView is the scrolling parent that must
 * not steal the slider's touches; prefsListener passes preference changes on while the views exist.
 * TaskDispatcher2 body 1 tears the views down.
 */
public class HostCallback {
    public final CoroutineScope scope;
    /** The page's slider state (SliderValueListener reads it as its SliderState). */
    public final Object state;
    public final PreferenceRelay prefsListener;
    public View minMarginView;
    public RecyclerView recyclerView;
    public ViewGroup parentView;

    public HostCallback(CoroutineScope scope, Object state, PreferenceRelay prefsListener) {
        this.scope = scope;
        this.state = state;
        this.prefsListener = prefsListener;
    }
}
