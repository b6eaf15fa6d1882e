package app.launcher;

import android.content.pm.LauncherApps;

/**
 * The item an app's pin request asks for (LauncherTaskLambda 1): the request, and for a shortcut
 * the pinned shortcut. A shortcut requires saving (the request is accepted and the shortcut kept);
 * a widget does not.
 */
public final class ShortcutItem {
    public final LauncherApps.PinItemRequest request;
    public final PinnedShortcut shortcut;
    public final boolean requiresSaving;

    public ShortcutItem(LauncherApps.PinItemRequest request, PinnedShortcut shortcut, boolean requiresSaving) {
        this.request = request;
        this.shortcut = shortcut;
        this.requiresSaving = requiresSaving;
    }
}
