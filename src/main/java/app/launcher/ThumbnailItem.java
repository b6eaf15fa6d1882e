package app.launcher;

import android.widget.ImageView;

/**
 * A launcher entry shown as a thumbnail: the image view (its holder) that its icon is loaded into
 * (ThumbnailFadeJob case 3), whether it is hidden and whether the icon is one the user chose.
 */
public final class ThumbnailItem implements LauncherItem {
    public final ImageView holder;
    public final boolean hidden;
    public final boolean customIcon;

    public ThumbnailItem(ImageView holder, boolean hidden, boolean customIcon) {
        this.holder = holder;
        this.hidden = hidden;
        this.customIcon = customIcon;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public boolean hasCustomIcon() {
        return customIcon;
    }
}
