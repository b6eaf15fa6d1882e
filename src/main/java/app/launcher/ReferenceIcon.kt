package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/** The launcher's own app icon, as the system draws it. */
class ReferenceIcon(private val context: Context) {
    fun resolve(): Drawable? = context.packageManager.getApplicationIcon(context.applicationInfo)
}
