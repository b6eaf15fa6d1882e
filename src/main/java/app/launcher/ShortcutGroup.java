/*
 * Value type grouping a package-user pair, its app item and a list of shortcuts, with equality,
 * hashing and toString over all three.
 */
package app.launcher;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutGroup {

    public final PackageUser packageUser;
    public final AppInfo trueAppItemInfo;
    public final List shortcutList;

    public ShortcutGroup(PackageUser packageUser, AppInfo trueAppItemInfo, List shortcutList) {
        this.packageUser = packageUser;
        this.trueAppItemInfo = trueAppItemInfo;
        this.shortcutList = shortcutList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortcutGroup)) {
            return false;
        }
        final ShortcutGroup shortcutGroup = (ShortcutGroup) obj;
        // Fields compare through Intrinsics.areEqual, which accepts null on either side.
        if (!Intrinsics.areEqual(this.packageUser, shortcutGroup.packageUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trueAppItemInfo,
                shortcutGroup.trueAppItemInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortcutList, shortcutGroup.shortcutList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (packageUser hash * 31 + itemKey.hashValue()) * 31 + list hash, e.g. 2, 3, 5
        // give 2020; unlike equals, this needs all three fields non-null and hashes only the
        // item's key.
        return shortcutList.hashCode()
                + ((trueAppItemInfo.itemKey
                        .hashValue()
                        + (packageUser.hashCode() * 31))
                        * 31);
    }

    @Override
    public final String toString() {
        return "ShortcutGroup(packageUser=" + this.packageUser + ", trueAppItemInfo="
                + this.trueAppItemInfo + ", shortcutList=" + this.shortcutList + ')';
    }
}
