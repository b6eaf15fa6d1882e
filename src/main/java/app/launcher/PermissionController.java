package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Tracks the permissions the launcher holds. The constructor only keeps references. */
public class PermissionController {
    public final PermissionHost permissionHost;
    public final PermissionStore permissionStore;
    public final CollectorHost collectorHost;
    public final ItemRegistry itemRegistry;
    public final CoroutineScope coroutineScope;
    public final EventHub eventHub;

    public PermissionController(PermissionHost permissionHost, PermissionStore permissionStore, CollectorHost collectorHost, ItemRegistry itemRegistry, CoroutineScope coroutineScope, EventHub eventHub) {
        this.permissionHost = permissionHost;
        this.permissionStore = permissionStore;
        this.collectorHost = collectorHost;
        this.itemRegistry = itemRegistry;
        this.coroutineScope = coroutineScope;
        this.eventHub = eventHub;
    }
}
