package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * The icons of intent shortcuts: the icon of the activity that handles the intent in the
 * shortcut's app, else that app's icon (null when the app is gone).
 */
class IntentIcons(private val context: Context) {
    /** A search shortcut: its search icon, else the app's icon. */
    fun searchIcon(icon: Drawable?, packageName: String): Drawable? = icon ?: appIcon(packageName)

    fun iconForAction(action: String, packageName: String): Drawable? = handlerIcon(Intent(action), packageName)

    fun iconForData(data: Uri?, type: String?, packageName: String): Drawable? =
        handlerIcon(Intent(Intent.ACTION_VIEW).setDataAndType(data, type), packageName)

    private fun handlerIcon(intent: Intent, packageName: String): Drawable? {
        val pm = context.packageManager
        if (packageName.isNotEmpty()) intent.setPackage(packageName)
        val info = pm.resolveActivity(intent, 0) ?: return appIcon(packageName)
        return info.loadIcon(pm)
    }

    private fun appIcon(packageName: String): Drawable? = try {
        if (packageName.isEmpty()) null else context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
