package app.launcher;

import android.graphics.drawable.Drawable;

import dralalio.launcher.icon.icon_pack.IconPack;

/** A drawable of an icon pack, found by its name, for a component (package and class name; null when none was given). */
public final class IconResource {
    public final IconPack iconPack;
    public final String drawableName;
    public final int id;
    public final String packageName;
    public final String className;

    public IconResource(IconPack iconPack, String drawableName, int id, String packageName, String className) {
        this.iconPack = iconPack;
        this.drawableName = drawableName;
        this.id = id;
        this.packageName = packageName;
        this.className = className;
    }

    /** The pack's drawable. */
    public Drawable loadDrawable() {
        return iconPack.resources.getDrawable(id, null);
    }
}
