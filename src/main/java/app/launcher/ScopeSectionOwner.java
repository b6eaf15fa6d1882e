package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** A section owner whose sections run their work in the given scope. */
public final class ScopeSectionOwner implements SectionOwner {
    public final CoroutineScope scope;

    public ScopeSectionOwner(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineScope getScope() {
        return scope;
    }
}
