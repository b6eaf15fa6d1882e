package app.launcher;

/**
 * The app's one module provider (ProviderFactory kind 23): it contributes the network client
 * definition; providers are taken lowest priority first.
 */
public final class ModuleProvider {
    public final int getPriority() {
        return 0;
    }
}
