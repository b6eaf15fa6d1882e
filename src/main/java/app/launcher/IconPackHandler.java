package app.launcher;

import b.ContextKeys;

import kotlin.coroutines.Continuation;

/**
 * Applies an icon pack together with the answer to "Some apps have no icon in this pack" (the
 * default-icon dialog, IconPackSetupAction's default case). The answer is kept in the setting the
 * icon renderer reads for icons the pack does not theme: reshaping non-adaptive icons
 * (PreferencesRepository, dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS). "Use icon pack" turns
 * it on (those apps get the pack's shape), "Keep original" turns it off.
 */
public final class IconPackHandler {
    public final IconPackManager iconPackManager;
    public final PreferencesRepository preferences;

    public IconPackHandler(IconPackManager iconPackManager, PreferencesRepository preferences) {
        this.iconPackManager = iconPackManager;
        this.preferences = preferences;
    }

    /** The handler over the container's icon pack manager and icon preferences. */
    public static IconPackHandler fromContainer() {
        return new IconPackHandler(
                (IconPackManager) ContextKeys.getKoinApplication().get(ClassRef.of(IconPackManager.class), null, null),
                (PreferencesRepository) ContextKeys.getKoinApplication().get(ClassRef.of(PreferencesRepository.class), null, null));
    }

    /**
     * Stores whether apps the pack has no icon for are drawn in the pack's shape (null keeps the
     * stored answer), then switches to pack; suspends like IconPackManager.apply and gives its
     * Boolean result.
     */
    public final Object apply(IconPack pack, Boolean useForMissing, Continuation continuation) {
        if (useForMissing != null && this.preferences.getShouldReshapeNonAdaptiveIcons() != useForMissing) {
            this.preferences.reshapePreference.setEnabled(useForMissing);
        }
        return this.iconPackManager.apply(pack, continuation);
    }

    /** The pack a stored key names: the system's icons for null, an installed pack otherwise. */
    public static IconPack packOf(String key) {
        return key == null ? SystemIconPack.INSTANCE : new IconPackRef(key, null);
    }
}
