/*
 * Turns launcher items (shortcuts, app entries, item infos and prefixed string keys) into drawable
 * resource ids taken from three icon maps, then loads them through iconBlock on the IO dispatcher.
 * Each public entry point branches on the kind of item and ends in either resolveAppIcon, which
 * first picks an id for a package, or loadResourceIcon, which loads a fixed id. A package id is
 * chosen from the per-package map, then from its categories via a CategoryManager fetched lazily
 * from Koin, and otherwise falls back to the unknown-app drawable. Keys built by getPackageKey,
 * getCategoryKey and getFolderKey are read back by lookupIcon and resolveIcon, and
 * config.hasShadow cuts most lookups short.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import b.ContextKeys
import dralalio.launcher.R
import dralalio.launcher.icon.IconShape
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolver instances count as equal when packageName, userId and userHandle match, so config plays
 * no part in equality.
 */
class ShortcutIconResolver(
    private val config: IconConfig,
    private val packageName: String,
    private val context: Context,
    private val userId: Int,
    private val userHandle: IconShape
) : IconProvider2, KoinComponent {

    /**
     * The CategoryManager is only fetched from the Koin container returned by getKoin on first
     * use, which happens in getIconType or in resolveIconId when hasShadow is off.
     */
    private val lazyResolver = lazy { get<CategoryManager>() }

    /**
     * These casts run at construction, so a map object of another type fails with
     * ClassCastException when the resolver is built.
     */
    private val appIcons: IconMap = IconMaps.iconResByAlias as IconMap
    private val categoryIcons: IconMap = CategoryMaps.categories as IconMap
    private val actionIcons: IconMap = IconMaps.colorByPackage as IconMap

    private val primaryLoader = AnyconsIconLoader(config, context, userId, userHandle)
    /**
     * When config.hasPreview is false, all three loader fields point at the same primaryLoader
     * instance.
     */
    private val secondaryLoader = if (config.hasPreview) AnyconsIconLoader(config, context, userId, userHandle, 2) else primaryLoader
    private val tertiaryLoader = if (config.hasPreview) AnyconsIconLoader(config, context, userId, userHandle, 1) else primaryLoader

    /**
     * Chooses an icon from shortcut.type: type 3 gives the folder drawable and type 4 the
     * diagonal-link drawable. Type 0 gives the slash drawable only for package
     * "dralalio.launcher", while every other package and any unlisted type go through the package
     * lookup chain.
     */
    suspend fun resolveShortcut(shortcut: ShortcutInfo, fallback: Function0<Any?>, fontSize: Int, isHighResTask: Boolean): Drawable? {
        val key = FavoriteStatus.keyOf(shortcut)
        val kv: KeyedValue = KeyedValue(shortcut.packageName, key)

        return when (shortcut.type) {
            0 -> {
                if (shortcut.packageName == "dralalio.launcher") {
                    loadResourceIcon(R.drawable.ic_ip_act_slash, kv, fontSize, fallback, isHighResTask)
                } else {
                    resolveAppIcon(shortcut.packageName, kv, fontSize, fallback, isHighResTask)
                }
            }
            3 -> loadResourceIcon(R.drawable.ic_ip_act_folder, kv, fontSize, fallback, isHighResTask)
            4 -> loadResourceIcon(R.drawable.ic_ip_act_link_diagonal, kv, fontSize, fallback, isHighResTask)
            else -> resolveAppIcon(shortcut.packageName, kv, fontSize, fallback, isHighResTask)
        }
    }

    override fun getKoin(): Koin = ContextKeys.getKoinApplication()

    override suspend fun getAppInfoIcon(entry: AppEntry, fallback: Function0<Any?>, fontSize: Int, isHighResTask: Boolean): Drawable? {
        val pkg = entry.componentName.packageName
        val key = KeyedValue(entry.componentName.packageName, entry)
        return resolveAppIcon(pkg, key, fontSize, fallback, isHighResTask)
    }

     /**
      * Checks in the same order as resolveIconId: a package in appIcons is INDIVIDUAL, a package
      * whose categories include any with a mapped icon is CATEGORY, and anything else is FALLBACK.
      */
     suspend fun getIconType(packageName: String): IconType {
        if (appIcons.containsKey(packageName)) return IconType.INDIVIDUAL
        val categories = (lazyResolver.value as CategoryManager).getCategories(packageName)
        for (category in categories) {
            if (categoryIcons[category] != null) return IconType.CATEGORY
        }
        return IconType.FALLBACK
    }

    // Keys carry a prefix: "cat_" for categories, "app_" for packages, "act_" for actions
    fun lookupIcon(key: String): Int? {
        return when {
            // substring(4) strips the four-character prefix, so "cat_games" is looked up as
            // "games".
            key.startsWith("cat_") -> categoryIcons[key.substring(4)]
            key.startsWith("app_") -> appIcons[key.substring(4)]
            // Among "act_" keys only "act_folder" resolves, so a key such as "act_other" returns
            // null.
            key.startsWith("act_") && key.substring(4) == "folder" -> R.drawable.ic_ip_act_folder
            else -> null
        }
    }

    /**
     * Only the package name is used, so every component of a package shares one key.
     */
    override fun getComponentKey(component: ComponentName): String? {
        return getPackageKey(component.packageName)
    }

    /**
     * Returns a key only for packages with their own icon, so "com.x" in appIcons gives
     * "app_com.x". A package that would only get a category icon gets null.
     */
    fun getPackageKey(packageName: String): String? {
        if (appIcons.containsKey(packageName)) return "app_$packageName"
        return null
    }

    override fun getCategoryKey(category: String): String? {
        if (categoryIcons.containsKey(category)) return "cat_$category"
        return null
    }

    override fun getFolderKey(): String = "act_folder"

    /**
     * A ResourceAppInfo with resId 0 returns null without loading. Any other resId loads with an
     * ItemInfoHolder as the fallback rather than the fallback passed in. Placeholder and empty
     * entries return null, and the other types hand off to the matching resolver.
     */
    override suspend fun getItemInfoIcon(context: Context, info: AppInfo, fallback: Function0<Any?>, fontSize: Int, isHighResTask: Boolean): Drawable? {
        return when (info) {
            is ResourceAppInfo -> {
                val kv = FavoriteStatus.keyFor(info)
                val resId = info.resId
                if (resId == 0) null
                else {
                    val lifecycleOwner: () -> Drawable? = ItemInfoHolder(context, 0)
                    withContext(Dispatchers.IO) {
                        iconBlock(isHighResTask, this@ShortcutIconResolver, resId, lifecycleOwner, fontSize, kv)
                    }
                }
            }
            is BlacklistEntry -> getAppInfoIcon(info.entry, fallback, fontSize, isHighResTask)
            is LockableItem -> resolveShortcut(info.getShortcut(), fallback, fontSize, isHighResTask)
            is IconPlaceholder -> null
            is EmptyEntry -> null
            else -> {
                val key = FavoriteStatus.keyFor(info)
                val packageName = info.component.packageName
                resolveAppIcon(packageName, key, fontSize, fallback, isHighResTask)
            }
        }
    }

    /**
     * Reads the key format from getPackageKey, getCategoryKey and getFolderKey. An "app_" key goes
     * through the full package chain, and a "cat_" or "act_" key missing from its map returns null
     * without loading. An unprefixed name loads id 0 only when hasShadow is on.
     */
    override suspend fun resolveIcon(packageName: String, kv: KeyedValue, fontSize: Int, fallback: Function0<Any?>, isHighResTask: Boolean): Drawable? {
        val key = KeyedValue(kv.key, Pair(packageName, kv))

        return when {
            packageName.startsWith("cat_") -> {
                val iconRes = lookupIcon(packageName) ?: return null
                loadResourceIcon(iconRes, key, fontSize, fallback, isHighResTask)
            }
            packageName.startsWith("app_") -> {
                resolveAppIcon(packageName.substring(4), key, fontSize, fallback, isHighResTask)
            }
            packageName.startsWith("act_") -> {
                val iconRes = lookupIcon(packageName) ?: return null
                loadResourceIcon(iconRes, key, fontSize, fallback, isHighResTask)
            }
            else -> {
                if (config.hasShadow) loadResourceIcon(0, key, fontSize, fallback, isHighResTask)
                else null
            }
        }
    }

    override fun isCustomizable(): Boolean = false

    override fun supportsIcons(): Boolean = true

    override fun isSupported(info: AppInfo): Boolean = true

    /**
     * The id is resolved on the caller's dispatcher, since it may suspend in CategoryManager, and
     * only iconBlock runs on IO.
     */
    suspend fun resolveAppIcon(pkg: String, key: KeyedValue, fontSize: Int, fallback: Function0<Any?>, isHighResTask: Boolean): Drawable? {
        val iconId = resolveIconId(pkg)
        val wrappedFallback = fallback
        return withContext(Dispatchers.IO) {
            iconBlock(isHighResTask, this@ShortcutIconResolver, iconId, wrappedFallback, fontSize, key)
        }
    }

    suspend fun loadResourceIcon(iconRes: Int, key: KeyedValue, fontSize: Int, fallback: Function0<Any?>, isHighResTask: Boolean): Drawable? {
        val wrappedFallback = fallback
        return withContext(Dispatchers.IO) {
            iconBlock(isHighResTask, this@ShortcutIconResolver, iconRes, wrappedFallback, fontSize, key)
        }
    }

    /**
     * With no individual icon and categories ["x", "y"] where only "y" is mapped, the result is
     * y's icon. If nothing matches, the unknown-app drawable is used.
     */
    suspend fun resolveIconId(pkg: String): Int {
        if (config.hasShadow) return 0
        return appIcons[pkg]
            ?: (lazyResolver.value as CategoryManager).getCategories(pkg)
                .firstNotNullOfOrNull { categoryIcons[it] }
            ?: R.drawable.ic_ip_act_unknown_app
    }

    override suspend fun getShortcutIcon(
        shortcut: ShortcutInfo,
        drawable: Drawable,
        iconSize: Int,
        highResTask: Boolean
    ): Drawable? {
        // Wraps the given drawable so it can serve as the fallback function.
        val fallback = { drawable }

        return resolveShortcut(shortcut, fallback, iconSize, highResTask)
    }

    override suspend fun getIconConfig() = config

    override fun getPackageName(): String {
        return packageName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShortcutIconResolver

        if (packageName != other.packageName) return false
        if (userId != other.userId) return false
        // userHandle is compared by reference, while the other two fields use value equality.
        if (userHandle !== other.userHandle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + userId
        result = 31 * result + userHandle.hashCode()
        return result
    }
}
