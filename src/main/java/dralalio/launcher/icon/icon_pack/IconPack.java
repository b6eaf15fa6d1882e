package dralalio.launcher.icon.icon_pack;

import android.content.res.Resources;

/** An installed icon pack opened for drawing: its package and the resources its drawables are read from. */
public final class IconPack {
    public final String packageName;
    public final Resources resources;

    public IconPack(String packageName, Resources resources) {
        this.packageName = packageName;
        this.resources = resources;
    }
}
