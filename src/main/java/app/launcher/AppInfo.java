package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;

import java.util.Comparator;

/**
 * One launchable activity of an installed app, for one user: its component, label, icon and flags.
 * key names the pair of component and user, so two profiles of the same app stay apart.
 */
public class AppInfo extends AppInfoBase {
    public static final Companion Companion = new Companion();
    /** Order by label as the locale sorts text (the app list's order), then by key so the order is total. */
    public static final Comparator<AppInfo> SORT_COMPARATOR = new Comparator<AppInfo>() {
        @Override
        public int compare(AppInfo a, AppInfo b) {
            int byLabel = java.text.Collator.getInstance().compare(String.valueOf(a.label), String.valueOf(b.label));
            return byLabel != 0 ? byLabel : a.key.compareTo(b.key);
        }
    };
    public static final Comparator<AppInfo> DEFAULT_ORDER = SORT_COMPARATOR;
    public static final AppInfoComparator defaultComparator = SORT_COMPARATOR::compare;

    public final ComponentName component;
    public final UserHandle user;
    public final String packageName;
    public final String name;
    public final String key;
    /** key as a value, for the hashes of the groups that hold the app. */
    public final AppItemKey itemKey;
    public CharSequence label;
    public Drawable icon;
    public int flags;
    public boolean hidden;
    /** Whether the usage breaker may interrupt this app. */
    public boolean usageBreakable;
    /** The label as search matches it (with its word starts). */
    public IndexedText labelInfo;

    public AppInfo(ComponentName component, UserHandle user, CharSequence label, Drawable icon, int flags) {
        this.component = component;
        this.user = user;
        this.packageName = component.getPackageName();
        this.name = component.getClassName();
        this.key = component.flattenToString() + "#" + user.hashCode();
        this.itemKey = new AppItemKey(this.key);
        this.packageUser = new PackageUser(packageName, user);
        this.label = label;
        this.labelInfo = new IndexedText(label != null ? label.toString() : "");
        this.icon = icon;
        this.flags = flags;
    }

    /**
     * An item that is no single activity (a built-in action, a search action, the private space):
     * it has the package and user it belongs to, its own key and a label, and no component.
     */
    protected AppInfo(PackageUser packageUser, String key, CharSequence label) {
        this.component = null;
        this.user = packageUser != null ? packageUser.user : null;
        this.packageName = packageUser != null ? packageUser.packageName : null;
        this.name = null;
        this.key = key;
        this.itemKey = new AppItemKey(key);
        this.packageUser = packageUser;
        this.label = label;
        this.labelInfo = new IndexedText(label != null ? label.toString() : "");
    }

    /** An item of that kind that shows under a name of its own (a folder: its name is its title). */
    protected AppInfo(PackageUser packageUser, String key, CharSequence label, String name) {
        this.component = null;
        this.user = packageUser != null ? packageUser.user : null;
        this.packageName = packageUser != null ? packageUser.packageName : null;
        this.name = name;
        this.key = key;
        this.itemKey = new AppItemKey(key);
        this.packageUser = packageUser;
        this.label = label;
        this.labelInfo = new IndexedText(label != null ? label.toString() : "");
    }

    public boolean isValid() {
        return this.component != null && this.user != null;
    }

    /** Whether its options sheet offers another icon for it: an app's activity can wear one (a built-in item can't). */
    public boolean isIconEditable() {
        return this.component != null;
    }

    /** Whether its options sheet offers a name of the user's for it: an app's activity can take one. */
    public boolean isRenamable() {
        return this.component != null;
    }

    /** Whether it is another item than the media player (whose pop-up its options sheet doesn't edit). */
    public boolean isNotMediaPlayer() {
        return true;
    }

    /**
     * Starts the app's activity from the given view, whose bounds the launch animates from.
     * Bit 4 of defaults drops the view, bit 8 the options.
     */
    public static void openApp(AppInfo app, SelectionState selection, View view, Bundle options, int defaults) {
        if (app instanceof BaseItem) {
            // A built-in item has no activity of its own: it runs its action from the view.
            ((BaseItem) app).perform(selection, view, null, (defaults & 8) != 0 ? null : options);
            return;
        }
        Context context = view.getContext();
        Rect bounds = null;
        if ((defaults & 4) == 0) {
            bounds = new Rect();
            view.getGlobalVisibleRect(bounds);
        }
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        launcherApps.startMainActivity(app.component, app.user, bounds, (defaults & 8) != 0 ? null : options);
    }

    /**
     * Opens an item of a home group (the home or action button's): an app's activity as above, or a
     * built-in item (a BaseItem, e.g. a shortcut action) runs its own action from the view.
     */
    public static void openApp(Object item, SelectionState selection, View view, Bundle options, int defaults) {
        if (item instanceof AppInfo) {
            openApp((AppInfo) item, selection, view, options, defaults);
        } else {
            ((BaseItem) item).perform(selection, view, null, (defaults & 8) != 0 ? null : options);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppInfo && ((AppInfo) other).key.equals(this.key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "AppInfo(" + this.key + ", label=" + this.label + ')';
    }

    public static final class Companion {
    }

    /** The section of the app list that the app falls in. */
    public SectionContent section;

    /** The app's package and user, the key of its shortcuts. */
    public final PackageUser packageUser;

    /** This app's component in its user profile, as the launcher apps service resolves it. */
    public final ComponentKey getComponentKey() {
        return new ComponentKey(component, user);
    }
}
