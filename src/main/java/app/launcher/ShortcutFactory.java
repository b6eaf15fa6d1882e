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

    /** Carries the user's changes of previous over to replacement. */
    public void update(ShortcutEntity previous, ShortcutEntity replacement) {
        replacement.flagsMask = previous.flagsMask;
        replacement.customLabel = previous.customLabel;
        replacement.lastUsed = previous.lastUsed;
    }
}
