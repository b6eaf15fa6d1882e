package dralalio.launcher

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * The host's part of a process start that Robolectric leaves out: Android creates the manifest's
 * content providers (the crash reporter's start, the startup library's initializers) right after the
 * application, highest initOrder first, before any activity; Robolectric makes them only when asked.
 */
object Host {
    fun startProviders(context: Context) {
        val providers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers
        providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }
}
