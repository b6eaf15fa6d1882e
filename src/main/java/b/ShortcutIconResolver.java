package b;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.launcher.IconRequest;
import app.launcher.IconSource;
import app.launcher.ItemInfo;
import dralalio.launcher.icon.IconShape;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * The icon request of an icon pack (SuspendLambdaImpl bodies 13 and 15; app.launcher.ShortcutIconResolver
 * is the Anycons icon source, another class): the pack's kind and name, the context and variant it
 * draws in and the shape its icons are wrapped into. A third-party pack's icon for an app is the
 * pack's drawable named after the app's package (dots as underscores, the usual icon-pack naming);
 * where the pack has none, or for an Anycons style, the app's own icon is used (null = fall back).
 */
public final class ShortcutIconResolver implements IconRequest {
    public final IconPackType iconPackType;
    public final String packageName;
    public final Context context;
    public final int variant;
    public final IconShape shape;

    public ShortcutIconResolver(IconPackType iconPackType, String packageName, Context context, int variant, IconShape shape) {
        this.iconPackType = iconPackType;
        this.packageName = packageName;
        this.context = context;
        this.variant = variant;
        this.shape = shape;
    }

    @Override
    public int getType() {
        return iconPackType.ordinal() + 1;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public Object loadBadge(IconSource source, Drawable icon, int size, boolean reload, Continuation continuation) {
        return null;
    }

    @Override
    public boolean shouldWrap() {
        return true;
    }

    @Override
    public Object loadIcon(ItemInfo item, Function0 fallback, int size, boolean reload, Continuation continuation) {
        if (iconPackType != IconPackType.THIRD_PARTY || item.providerInfo == null || item.providerInfo.provider == null) {
            return null;
        }
        String appPackage = item.providerInfo.provider.getPackageName();
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(packageName);
            int id = resources.getIdentifier(appPackage.replace('.', '_'), "drawable", packageName);
            return id != 0 ? resources.getDrawable(id, null) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
