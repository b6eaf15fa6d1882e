package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** The root of a screen's item list, as a component: clicks on its items are handled in its scope. */
public abstract class RpRootLayout extends LifecycleComponent {
    public RpRootLayout(CoroutineScope scope) {
        super(scope);
    }
}
