package dralalio.launcher

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.startup.AppInitializer
import app.launcher.ActivityTracker
import androidx.work.impl.WorkManagerImpl
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.TimeUnit
import org.robolectric.util.ReflectionHelpers

/**
 * The host's part of a process start that Robolectric leaves out: Android creates the manifest's
 * content providers (the crash reporter's start, the startup library's initializers) right after the
 * application, highest initOrder first, before any activity; Robolectric makes them only when asked.
 */
object Host {
    fun startProviders(context: Context) {
        // A new process: the startup library's record of what ran, and WorkManager's instance, belong
        // to the last one.
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        // The process-wide activity registry holds the last process's activities, which a theme
        // change would recreate. They went with that process: their lifecycles end, so what they
        // observe (its app list, told late that a sync ended) reaches them no more.
        for (ref in ActivityTracker.activities.toList()) (ref.get()?.lifecycle as? LifecycleRegistry)?.let { runCatching { it.currentState = Lifecycle.State.DESTROYED } }
        ActivityTracker.activities.clear()
        val providers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers
        providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Lets the main looper and the app's threads run until [condition] holds; fails if it does not within 15 s. */
    fun waitFor(condition: () -> Boolean) {
        if (!waitQuietly(condition)) throw AssertionError("the awaited condition did not hold within 15 s")
    }

    /** As [waitFor], but a condition that does not hold ends the wait quietly: false. */
    fun waitQuietly(condition: () -> Boolean): Boolean {
        // Up to 15 s: a loaded machine (other builds beside the tests) runs the app's background work late.
        repeat(150) {
            if (condition()) return true
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        return false
    }

    /** A pause of [tenths] tenths of a second, the app's background work let run: for what must NOT happen. */
    fun pause(tenths: Int) = repeat(tenths) { Thread.sleep(100); ShadowLooper.idleMainLooper() }

    /** The start's palette refresh (which recreates open screens when the colours change) is over. */
    fun awaitStartColours() {
        val themes = GlobalContext.get().get<dralalio.launcher.theming.WallpaperThemeManager>()
        waitQuietly { themes.wallpaperPalette.primaryColor != 0 && themes.themeColorPalette.themeColor == themes.wallpaperPalette.primaryColor }
    }

    /** [server] answers as the vendor's API: the app's launcher.api.url points at it. */
    fun serveApi(server: HttpServer) {
        server.start()
        System.setProperty("launcher.api.url", "http://127.0.0.1:${server.address.port}/")
    }

    /** The vendor's API is gone again. */
    fun stopApi(server: HttpServer?) {
        server?.stop(0)
        System.clearProperty("launcher.api.url")
    }
}
