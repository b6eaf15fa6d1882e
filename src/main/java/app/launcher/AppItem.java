/*
 * Builds a launcher entry for one installed app in one user profile. The public constructor loads
 * the app's label once and pairs the package with the user. The private constructor gives that
 * label, a style and a section resolved from it to the base item, then asks the system which
 * activity launches the app. loadIcon does its work on the IO dispatcher.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import org.koin.java.KoinJavaComponent;

public final class AppItem extends BaseItem {
    /** The next id for an app item's key; each item made gets its own. */
    private static final java.util.concurrent.atomic.AtomicInteger idCounter = new java.util.concurrent.atomic.AtomicInteger();
    public final ApplicationInfo applicationInfo;
    public final PackageManager packageManager;
    /** The activity the app starts with, in the item's user profile. */
    public final AppComponent launchInfo;

    public AppItem(ApplicationInfo applicationInfo, PackageManager packageManager, UserHandle userHandle, ItemConfig itemConfig, DefaultStyleProvider styleProvider) {
        this(
                applicationInfo,
                packageManager,
                itemConfig,
                styleProvider,
                new PackageUser(applicationInfo.packageName, userHandle),
                LazyFactory.asString(applicationInfo.loadLabel(packageManager))
        );
    }

    // The label is loaded once and shared by the title and both style lookups
    private AppItem(ApplicationInfo applicationInfo, PackageManager packageManager, ItemConfig itemConfig, DefaultStyleProvider styleProvider, PackageUser packageUser, String label) {
        // Each getAndIncrement hands out a distinct value even across threads: the first item
        // built gets 0, the next 1.
        super(
                packageUser,
                new IconRef(idCounter.getAndIncrement(), 8),
                label,
                ((DefaultStyleProvider) styleProvider).resolve(label),
                new TextSection(((DefaultStyleProvider) styleProvider).resolveSection(label)),
                null,
                itemConfig
        );

        this.applicationInfo = applicationInfo;
        this.packageManager = packageManager;
        // Koin must already hold a Context before any item is built; LauncherApps lists the
        // package's launchable activities for this item's user.
        java.util.List<android.content.pm.LauncherActivityInfo> launch = ((Context) KoinJavaComponent.get(Context.class))
                .getSystemService(android.content.pm.LauncherApps.class).getActivityList(applicationInfo.packageName, packageUser.user);
        // With several activities only the first is used; with none, the component has the package
        // name and an empty class name, so launchInfo is never null.
        android.content.ComponentName component = !launch.isEmpty()
                ? launch.get(0).getComponentName()
                : new android.content.ComponentName(applicationInfo.packageName, "");
        this.launchInfo = new AppComponent(component, packageUser.user);
    }

    /** Whether the label is still the app's own one, as the package manager gives it. */
    public final boolean hasPlainLabel() {
        // Loads the label again on each call, so it compares against what the package manager
        // gives now; a null stored label gives false.
        return label != null && label.equals(String.valueOf(applicationInfo.loadLabel(packageManager)));
    }

    @Override
    public final Object loadIcon(Context context, boolean forceLoad, Continuation continuation) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Returns either the lambda's result or the coroutine suspension marker, with the value
        // then delivered through continuation.
        return CoroutineBuilders.withContext(Dispatchers.getIO(), new LauncherSetupLambda(this, context, forceLoad, null, 6), continuation);
    }
}
