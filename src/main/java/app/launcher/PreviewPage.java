package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** A font preview page: the scope its animations run in and the resources its texts come from. */
public final class PreviewPage {
    public final CoroutineScope scope;
    public final ResourceProvider resourceProvider;

    public PreviewPage(CoroutineScope scope, ResourceProvider resourceProvider) {
        this.scope = scope;
        this.resourceProvider = resourceProvider;
    }
}
