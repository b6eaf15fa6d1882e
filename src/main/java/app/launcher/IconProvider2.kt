package app.launcher

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable

/** An icon source: the keys it knows for apps, categories and folders, and the icons it draws for them. */
interface IconProvider2 {
    fun getComponentKey(component: ComponentName): String?
    fun getCategoryKey(category: String): String?
    fun getFolderKey(): String
    suspend fun getItemInfoIcon(context: Context, info: AppInfo, fallback: Function0<Any?>, fontSize: Int, isHighResTask: Boolean): Drawable?
    suspend fun getAppInfoIcon(entry: AppEntry, fallback: Function0<Any?>, fontSize: Int, isHighResTask: Boolean): Drawable?
    suspend fun resolveIcon(packageName: String, kv: KeyedValue, fontSize: Int, fallback: Function0<Any?>, isHighResTask: Boolean): Drawable?
    fun isCustomizable(): Boolean
    fun supportsIcons(): Boolean
    fun isSupported(info: AppInfo): Boolean
    suspend fun getShortcutIcon(shortcut: ShortcutInfo, drawable: Drawable, iconSize: Int, highResTask: Boolean): Drawable?
    suspend fun getIconConfig(): Any?
    fun getPackageName(): String
}
