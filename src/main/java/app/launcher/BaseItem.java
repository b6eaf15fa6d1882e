package app.launcher;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.Locale;

import kotlin.coroutines.Continuation;

/**
 * An item that the app list and search show: an app, a built-in action or a search action. It
 * has a label, the package and user it belongs to and the section or category it sorts under;
 * each kind overrides what it supports, the defaults do nothing. It is an AppInfo without a
 * component, so the lists of AppInfo (the home's action groups, the icon lookups) can hold it; its
 * AppInfo label and key are set from its own ones.
 */
public abstract class BaseItem extends AppInfo {
    public PackageUser packageUser;
    /** The item's key: an IconRef for an app, the action id for a built-in action. */
    public Object key;
    public String label;
    /** How the label is styled for an app; the icon resource for a built-in action. */
    public Object style;
    /** The TextSection of an app, the ItemCategory of a built-in action. */
    public Object section;
    public Object icon;
    /** The ItemConfig of an app, the ItemEnvironment of a built-in action. */
    public Object config;
    public boolean pinned;
    /** The package and user the item belongs to (the same as packageUser). */
    public PackageUser appKey;

    protected BaseItem() {
        super(null, "item", null);
    }

    protected BaseItem(PackageUser packageUser, IconRef key, String label, Object style, TextSection section, Object icon, ItemConfig config) {
        super(packageUser, "app:" + (packageUser != null ? packageUser.packageName : null) + "#" + key, label);
        this.packageUser = packageUser;
        this.appKey = packageUser;
        this.key = key;
        this.label = label;
        this.style = style;
        this.section = section;
        this.icon = icon;
        this.config = config;
    }

    /** A built-in action; flags and mask are the kind's extra settings. */
    protected BaseItem(ItemEnvironment environment, int flags, String label, int iconRes, Object icon, ItemCategory category, int actionId, boolean pinned, PackageUser packageUser, int mask) {
        super(packageUser, "action:" + actionId + "#" + (packageUser != null ? packageUser.user : null), label);
        this.packageUser = packageUser;
        this.appKey = packageUser;
        this.key = actionId;
        this.label = label;
        this.style = iconRes;
        this.section = category;
        this.icon = icon;
        this.config = environment;
        this.pinned = pinned;
    }

    /** Whether the item shows an icon of its own instead of the default one. */
    public boolean hasCustomIcon() {
        return icon != null;
    }

    public Object loadIcon(Context context, boolean forceLoad, Continuation continuation) {
        return icon;
    }

    /** Matches when the label contains the query, ignoring case. */
    public boolean matchesQuery(String query) {
        return label != null && label.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    public ViewType buildUnlockAction(String query) {
        return null;
    }

    public boolean isSettingsAction() {
        return false;
    }

    public void perform(SelectionState selectionState, View view, ViewType viewType, Bundle bundle) {
    }

    public Object loadContent(PreferenceStore preferenceStore, Continuation callback) {
        return null;
    }

    /** Two items are the same only when they are the same object (AppInfo compares components). */
    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
