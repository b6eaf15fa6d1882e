package app.launcher;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

/** A part of a screen that lives in its own coroutine scope and handles clicks on its item views. */
public abstract class LifecycleComponent {
    public final CoroutineScope scope;

    public LifecycleComponent(CoroutineScope scope) {
        this.scope = scope;
    }

    /** An item view of the component was clicked; runs in the component's scope. */
    public abstract void onItemViewClicked(View view);
}
