package app.launcher;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * An icon that waits for the Anycon categories download: whoever draws it awaits download, which
 * the downloading dialog completes with the download when it closes (CategoryAction).
 */
public final class PendingDrawable {
    public final CompletableDeferred<Object> download = CompletableDeferredKt.CompletableDeferred(null);
}
