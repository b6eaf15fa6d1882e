package app.launcher;

import androidx.lifecycle.LifecycleOwner;

/** The view host a card's views are shown in. */
public class ViewHost extends ViewHostBase {
    public ViewHost(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
