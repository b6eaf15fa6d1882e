/*
 * Value object for one wallpaper category: its name, its wallpaper items, and its header,
 * thumbnail and optional spacer entries. Equality, hashing and toString all cover all five fields.
 */
package app.launcher;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperCategory {
    public final String name;
    public final List wallpaperItems;
    public final SwipeEndEvent categoryHeaderItem;
    public final SwipeEvent categoryThumbnailItem;
    public final SpacerItem spacerItem;

    public WallpaperCategory(String name, List wallpaperItems, SwipeEndEvent categoryHeaderItem, SwipeEvent categoryThumbnailItem, SpacerItem spacerItem) {
        this.name = name;
        this.wallpaperItems = wallpaperItems;
        this.categoryHeaderItem = categoryHeaderItem;
        this.categoryThumbnailItem = categoryThumbnailItem;
        this.spacerItem = spacerItem;
    }

    /**
     * Fields are compared in declaration order, returning false at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first value.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallpaperCategory)) {
            return false;
        }

        WallpaperCategory that = (WallpaperCategory) other;
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wallpaperItems, that.wallpaperItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryHeaderItem, that.categoryHeaderItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryThumbnailItem, that.categoryThumbnailItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.spacerItem, that.spacerItem);
    }

    @Override
    public final int hashCode() {
        // Hashes are combined as result × 31 + next field; only spacerItem is null-checked here
        // and adds 0 when absent, so two categories that differ only by a null spacer versus a
        // spacer hashing to 0 collide.
        int result = name.hashCode();
        result = (result * 31) + wallpaperItems.hashCode();
        result = (result * 31) + categoryHeaderItem.hashCode();
        result = (result * 31) + categoryThumbnailItem.hashCode();
        SpacerItem spacer = spacerItem;
        return (result * 31) + (spacer == null ? 0 : spacer.hashCode());
    }

    @Override
    public final String toString() {
        // Each field is printed with its own toString, so wallpaperItems shows the list's contents
        // and a missing spacer prints as "null".
        return "WallpaperCategory(name=" + name + ", wallpaperItems=" + wallpaperItems + ", categoryHeaderItem=" + categoryHeaderItem + ", categoryThumbnailItem=" + categoryThumbnailItem + ", spacerItem=" + spacerItem + ')';
    }
}
