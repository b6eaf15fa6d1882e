package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

/** Builds shortcut entries from installed activities, keeping what the user changed on an entry it replaces. */
public final class ShortcutFactory {
    /** Where imported shortcuts and links come from: the app's context, the links' icons and the user they are stored under (null in a factory made without them, which only the shortcut sync uses). */
    public final Context context;
    public final LinkIconProvider iconProvider;
    public final UserProfile profile;

    public ShortcutFactory() {
        this(null, null, null);
    }

    public ShortcutFactory(Context context, LinkIconProvider iconProvider, UserProfile profile) {
        this.context = context;
        this.iconProvider = iconProvider;
        this.profile = profile;
    }

    /**
     * An intent (type 2) row for a shortcut of the third-party search app's bridge: it opens the
     * activity the shortcut names, under the activity's label. The bridge's stand-in tells nothing
     * of the action, so the row is the activity's.
     */
    public static ShortcutEntity fromSesame(ShortcutFactory factory, SesameShortcut shortcut, ShortcutAction action) {
        ComponentName component = shortcut.componentName == null ? null : ComponentName.unflattenFromString(shortcut.componentName);
        if (component == null) {
            throw new IllegalArgumentException("The shortcut names no activity: " + shortcut.componentName);
        }
        PackageManager pm = factory.context.getPackageManager();
        String label;
        try {
            label = pm.getActivityInfo(component, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            label = component.getPackageName();
        }
        String intent = new Intent(Intent.ACTION_MAIN).setComponent(component).toUri(0);
        return new ShortcutEntity(0, component.getPackageName(), component.getClassName(), factory.profile.serialNumber,
                shortcut.componentName, intent, "", label, label, null, null, 0, null, System.currentTimeMillis(), 2, 0, 0, 0,
                null, null, 0, null);
    }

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
