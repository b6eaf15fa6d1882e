package app.launcher;

/** Builds shortcut entries from installed activities, keeping what the user changed on an entry it replaces. */
public final class ShortcutFactory {
    public ShortcutEntity create(ActivityInfo2 activity) {
        String label = activity.label();
        CharSequence description = activity.description();
        ShortcutEntity entity = new ShortcutEntity(0, activity.packageName(), activity.className(), activity.userSerial(),
                null, null, null, label, label, null, null, 0, null, System.currentTimeMillis(), 0, 0, 0, 0, null,
                null, 0, null);
        entity.description = description != null ? description.toString() : null;
        return entity;
    }

    /** create, with the defaults that mask marks. */
    public static ShortcutEntity create(ShortcutFactory factory, ActivityInfo2 activity, int mask) {
        return factory.create(activity);
    }

    /**
     * A deep shortcut (type 0) row for a shortcut as the system lists it (the shortcut sync's new
     * and changed ones), with its state flags; mask marks defaults, as in create(ActivityInfo2).
     */
    public static ShortcutEntity create(ShortcutFactory factory, ShortcutRecord shortcut, int mask) {
        String label = shortcut.shortLabel != null ? shortcut.shortLabel.toString() : shortcut.shortcutId;
        return new ShortcutEntity(0, shortcut.packageName, null, shortcut.user, shortcut.shortcutId, "", "", label, label,
                null, null, shortcut.flags, null, System.currentTimeMillis(), 0, 0, 0, 0, null,
                shortcut.longLabel != null ? shortcut.longLabel.toString() : null, shortcut.rank, null);
    }

    /** The shortcut sync's rewrite of a row: the new row keeps what the user changed on the old one. */
    public void updateShortcut(ShortcutEntity previous, ShortcutEntity replacement) {
        update(previous, replacement);
    }

    /** Carries the user's changes of previous over to replacement. */
    public void update(ShortcutEntity previous, ShortcutEntity replacement) {
        replacement.flagsMask = previous.flagsMask;
        replacement.customLabel = previous.customLabel;
        replacement.lastUsed = previous.lastUsed;
    }
}
