package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Coordinates the purchases of shortcuts with the app's web API. */
public final class ShortcutPurchaseCoordinator {
    public final CoroutineScope scope;
    public final ShortcutIndex api;
    public final TaskRunner taskRunner;
    public final PurchaseSource purchaseSource;
    public final ConstantsHolder constants;
    public final ShortcutConfig config;
    public final AppInfoRepository appInfoRepository;

    public ShortcutPurchaseCoordinator(CoroutineScope scope, ShortcutIndex api, TaskRunner taskRunner, PurchaseSource purchaseSource, ConstantsHolder constants, ShortcutConfig config, AppInfoRepository appInfoRepository) {
        this.scope = scope;
        this.api = api;
        this.taskRunner = taskRunner;
        this.purchaseSource = purchaseSource;
        this.constants = constants;
        this.config = config;
        this.appInfoRepository = appInfoRepository;
    }
}
