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
 * where the pack has none, the app's own icon is used (null = fall back).
 * An app's activity (a ComponentKey) gets the drawable the pack's app filter names for it, looked up
 * in the pack as FontLoadBlock body 7 does; without a filter entry, the package-named drawable. For
 * an Anycons style, it gets the icon that the style's Anycons icon source draws (built from its
 * "~nld." id by AnyconsPaths.createEntry, as ThemeLruCache builds it).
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

    /** The pack's app filter (component -> drawable name), read once. */
    private java.util.Map<String, String> appFilter;

    private synchronized java.util.Map<String, String> appFilter() {
        if (appFilter == null) {
            try {
                appFilter = app.launcher.IconPackParser.loadAppFilter(context, new app.launcher.IconPackRef(packageName, null), new app.launcher.AppFilterOptions()).drawableNames;
            } catch (Exception e) {
                appFilter = java.util.Collections.emptyMap();
            }
        }
        return appFilter;
    }

    /** The pack's drawable for an app's activity (FontLoadBlock body 7: a drawable of the pack found by name); null when it has none. */
    private Drawable activityIcon(android.content.ComponentName component, Continuation continuation) {
        String name = appFilter().get(component.toString());
        if (name == null) {
            name = component.getPackageName().replace('.', '_');
        }
        try {
            app.launcher.IconSourceHolder holder = new app.launcher.IconSourceHolder(app.launcher.IconPackLoader.open(context, packageName));
            app.launcher.IconResource resource = (app.launcher.IconResource) new app.launcher.FontLoadBlock(holder, name, component, null, 7).invoke(null, continuation);
            return resource != null ? resource.loadDrawable() : null;
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public Object loadIcon(ItemInfo item, Function0 fallback, int size, boolean reload, Continuation continuation) {
        if (iconPackType == IconPackType.ANYCONS && item instanceof app.launcher.ComponentKey) {
            String appPackage = ((app.launcher.ComponentKey) item).packageName;
            app.launcher.ShortcutIconResolver icons = app.launcher.AnyconsPaths.createEntry(new app.launcher.AnyconsPaths(), packageName, org.koin.java.KoinJavaComponent.get(app.launcher.ItemSource.class));
            return icons.resolveAppIcon(appPackage, new app.launcher.KeyedValue(appPackage, item), size, fallback, false, continuation);
        }
        if (iconPackType == IconPackType.THIRD_PARTY && item instanceof app.launcher.ComponentKey) {
            return activityIcon(((app.launcher.ComponentKey) item).componentName, continuation);
        }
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
