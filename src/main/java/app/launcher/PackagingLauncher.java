package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * A client of a bound remote service (BackgroundTask2 kind 7 tears it down): the scope of its
 * work, the connection to the service and the registration it holds while connected.
 */
public final class PackagingLauncher {
    public final CoroutineScope scope;
    public final ConnectionHolder connectionHolder;
    /** The registration to close when the client is torn down; null until one is made. */
    public ResourceHandle resource;

    public PackagingLauncher(CoroutineScope scope, ConnectionHolder connectionHolder) {
        this.scope = scope;
        this.connectionHolder = connectionHolder;
    }
}
