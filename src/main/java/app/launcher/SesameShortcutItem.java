package app.launcher;

import android.content.ComponentName;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/** A recent shortcut that the Sesame bridge gives for an activity, with the activity it opens. */
public final class SesameShortcutItem {
    public final SesameShortcut shortcut;
    public final ComponentName component;

    public SesameShortcutItem(SesameShortcut shortcut, ComponentName component) {
        this.shortcut = shortcut;
        this.component = component;
    }
}
