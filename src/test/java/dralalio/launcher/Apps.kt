package dralalio.launcher

import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Process
import android.os.UserHandle
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The device's side of installed apps: a launchable activity that LauncherApps lists and the package manager knows. */
object Apps {
    fun install(context: Context, packageName: String, label: String): ComponentName {
        val component = ComponentName(packageName, "$packageName.Main")
        val info = ActivityInfo().apply {
            this.packageName = packageName
            name = component.className
            nonLocalizedLabel = label
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        }
        list(context, info)
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = info.applicationInfo
            activities = arrayOf(info)
        })
        return component
    }

    /** LauncherApps lists the activity (Android's lists every launchable one; Robolectric's those it is given). */
    fun list(context: Context, info: ActivityInfo, user: UserHandle = Process.myUserHandle()) {
        val internal = LauncherActivityInfoInternal(info, null, user)
        val activity = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, context), ClassParameter.from(LauncherActivityInfoInternal::class.java, internal))
        shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(user, activity)
        shadowOf(context.getSystemService(LauncherApps::class.java)).addApplicationInfo(user, info.packageName, info.applicationInfo)
    }
}
