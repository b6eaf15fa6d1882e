package app.launcher;

/**
 * The crash reporter's core: it holds the gate that turns collection on and off.
 */
public final class CrashCore extends CrashlyticsCore {
    public final CollectionGate collectionGate;

    public CrashCore(CollectionGate collectionGate) {
        this.collectionGate = collectionGate;
    }
}
