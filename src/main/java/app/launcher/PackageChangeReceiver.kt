package app.launcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData

/** Hears apps being installed, changed, removed or suspended (in every profile); [changes] gets each changed package's name. */
class PackageChangeReceiver(context: Context) : BroadcastReceiver() {
    val changes = MutableLiveData<String?>()

    init {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addDataScheme("package")
        context.applicationContext.registerReceiver(this, filter)
        // A work profile or a private space set up or removed (the private space also locked or unlocked) brings or takes its apps: Android tells launchers only by these broadcasts (to receivers registered at run time; the private space, no managed profile, by the last two alone).
        // The language changed: the apps' labels change with it (the App table's too).
        context.applicationContext.registerReceiver(this, IntentFilter(Intent.ACTION_MANAGED_PROFILE_REMOVED).apply { addAction(Intent.ACTION_MANAGED_PROFILE_ADDED); addAction(Intent.ACTION_PROFILE_REMOVED); addAction(Intent.ACTION_PROFILE_ADDED); addAction(Intent.ACTION_PROFILE_AVAILABLE); addAction(Intent.ACTION_PROFILE_UNAVAILABLE); addAction(Intent.ACTION_LOCALE_CHANGED) })
        // The broadcasts tell of this user's apps only: another profile's (the work profile's) come through LauncherApps.
        // The App table follows those too, as onReceive has it follow this user's.
        val sync = { org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<AppCatalogSync>()?.requestSync() }
        context.getSystemService(android.content.pm.LauncherApps::class.java)?.registerCallback(object : android.content.pm.LauncherApps.Callback() {
            override fun onPackageAdded(packageName: String, user: android.os.UserHandle) { changes.postValue(packageName); sync() }
            override fun onPackageRemoved(packageName: String, user: android.os.UserHandle) {
                // As the broadcast's removal below, for the app's profile: its pinned shortcuts go off home.
                org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<LauncherRepository>()?.pendingShortcuts?.removeIf { it is PinnedShortcut &&
                    it.packageName == packageName && it.getUserSerial() == context.getSystemService(android.os.UserManager::class.java)?.getSerialNumberForUser(user) }
                changes.postValue(packageName)
                sync()
            }
            override fun onPackageChanged(packageName: String, user: android.os.UserHandle) { changes.postValue(packageName); sync() }
            override fun onPackagesAvailable(packageNames: Array<out String>, user: android.os.UserHandle, replacing: Boolean) { changes.postValue(null); sync() }
            override fun onPackagesUnavailable(packageNames: Array<out String>, user: android.os.UserHandle, replacing: Boolean) { changes.postValue(null); sync() }
            // An app suspended or let go again (an app timer, a device admin): its icon shows it (IconLoadCoroutine2); the App table holds nothing of it.
            override fun onPackagesSuspended(packageNames: Array<out String>, user: android.os.UserHandle) { changes.postValue(null) }
            override fun onPackagesUnsuspended(packageNames: Array<out String>, user: android.os.UserHandle) { changes.postValue(null) }
        }, android.os.Handler(android.os.Looper.getMainLooper()))
    }

    override fun onReceive(context: Context, intent: Intent) {
        // An app removed (not updated) takes the shortcuts it pinned off home; the broadcast tells of
        // this user's apps, so another profile's copy of the app keeps its own.
        if (intent.action == Intent.ACTION_PACKAGE_REMOVED && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            val serial = context.getSystemService(android.os.UserManager::class.java)?.getSerialNumberForUser(android.os.Process.myUserHandle())
            org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<LauncherRepository>()?.pendingShortcuts
                ?.removeIf { it is PinnedShortcut && it.packageName == intent.data?.schemeSpecificPart && it.getUserSerial() == serial }
        }
        // A profile removed (the work profile, the private space) takes the shortcuts its apps pinned off home: their user is gone.
        if (intent.action == Intent.ACTION_MANAGED_PROFILE_REMOVED || intent.action == Intent.ACTION_PROFILE_REMOVED) {
            val users = context.getSystemService(android.os.UserManager::class.java)
            org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<LauncherRepository>()?.pendingShortcuts
                ?.removeIf { it is PinnedShortcut && users?.getUserForSerialNumber(it.getUserSerial()) == null }
        }
        changes.postValue(intent.data?.schemeSpecificPart)
        // The App table follows the installed apps; once it has, what reads it (the empty search's suggested apps) shows them anew.
        org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<AppCatalogSync>()?.requestSync()?.invokeOnCompletion { changes.postValue(intent.data?.schemeSpecificPart) }
    }
}
