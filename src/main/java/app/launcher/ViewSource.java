package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** A view's owner whose scope runs the work its clicks start. */
public class ViewSource extends ScopeOwner {
    public ViewSource(CoroutineScope scope) {
        super(scope);
    }
}
