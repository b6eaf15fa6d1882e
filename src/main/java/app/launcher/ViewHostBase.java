package app.launcher;

import androidx.lifecycle.LifecycleOwner;

/** A host of views whose work follows the lifecycle of its owner. */
public class ViewHostBase {
    public final LifecycleOwner lifecycleOwner;

    public ViewHostBase(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
