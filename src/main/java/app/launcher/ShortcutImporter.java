package app.launcher;

import javax.inject.Provider;

/**
 * Imports the third-party search app's shortcuts and links into the Shortcut table; each import's
 * database step (CaseLambda 15 and 16) builds its row with a factory from factoryProvider.
 */
public final class ShortcutImporter {
    public final Provider<ShortcutFactory> factoryProvider;

    public ShortcutImporter(Provider<ShortcutFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }
}
