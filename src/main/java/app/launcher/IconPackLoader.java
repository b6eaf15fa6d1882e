package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;

import dralalio.launcher.icon.icon_pack.IconPack;

/** Opens an installed icon pack app so its drawables can be looked up by name. */
public final class IconPackLoader {
    public final IconPack iconPack;

    public IconPackLoader(IconPack iconPack) {
        this.iconPack = iconPack;
    }

    /** The loader of the installed pack packageName. */
    public static IconPackLoader open(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return new IconPackLoader(new IconPack(packageName, context.getPackageManager().getResourcesForApplication(packageName)));
    }
}
