package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;

/** Resolves the colours of an app package's icon. */
public final class PackageColorResolver {
    public final Context context;
    public final ColorSource colorSource;
    public final PackageManager packageManager;

    public PackageColorResolver(Context context, ColorSource colorSource, PackageManager packageManager) {
        this.context = context;
        this.colorSource = colorSource;
        this.packageManager = packageManager;
    }
}
