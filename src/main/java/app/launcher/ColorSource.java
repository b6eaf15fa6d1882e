package app.launcher;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/** Reads an installed icon pack's label and version from the package manager. */
public final class ColorSource {
    public final PackageManager packageManager;
    public IconPackInfo current;

    public ColorSource(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /** The pack's info, or null when no such package is installed. */
    public final IconPackInfo fetch(String packageName) {
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        String label = info.applicationInfo.loadLabel(packageManager).toString();
        current = new IconPackInfo(PackageInfoCompat.getLongVersionCode(info), packageName, label, false);
        return current;
    }

    /** The info that fetch found last; null until a pack was found. */
    public final IconPackInfo getCurrent() {
        return current;
    }
}
