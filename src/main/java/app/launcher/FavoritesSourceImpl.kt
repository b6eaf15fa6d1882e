package app.launcher

import android.content.ComponentName
import android.content.SharedPreferences

/**
 * The favorites on the home page, in their order; [listeners] are told when they change. They are
 * kept in the preferences: the set that FavoritesDao reads, and their order beside it
 * ([ORDER_KEY]).
 */
class FavoritesSourceImpl(private val preferences: SharedPreferences) {
    val listeners = ArrayList<Any>()

    /** The favorite activities, first to last. */
    fun favorites(): List<ComponentName> {
        val set = preferences.getStringSet(FavoritesDao.KEY, emptySet()).orEmpty()
        val order = preferences.getString(ORDER_KEY, "").orEmpty().split('\n').filter { it in set }
        return (order + (set - order.toSet()).sorted()).mapNotNull { ComponentName.unflattenFromString(it) }
    }

    fun add(component: ComponentName) {
        if (component !in favorites()) save(favorites() + component)
    }

    fun remove(component: ComponentName) = save(favorites() - component)

    /** Moves the favorite at [from] to [to] (a drag on the home page). */
    fun move(from: Int, to: Int) {
        val list = favorites().toMutableList()
        list.add(to, list.removeAt(from))
        save(list)
    }

    /** Puts the favorites in [order] in that order, in the places they hold (the ones it leaves out keep theirs). */
    fun reorder(order: List<ComponentName>) {
        val current = favorites()
        val placed = order.filter { it in current }.iterator()
        val list = current.map { if (it in order) placed.next() else it }
        if (list != current) save(list)
    }

    private fun save(list: List<ComponentName>) {
        val names = list.map { it.flattenToString() }
        preferences.edit().putStringSet(FavoritesDao.KEY, names.toSet()).putString(ORDER_KEY, names.joinToString("\n")).apply()
        for (listener in ArrayList(listeners)) (listener as? Runnable)?.run()
    }

    /**
     * What home's favorites row shows of the installed [apps], with each package's recent foreground
     * time ([usage]): the favorites, in their order or, with smart sort (SMART_SORT, on by default:
     * "Frequently used apps move up in the list"), the most used first; then, with most used apps
     * (SHOW_MOST_USED_APPS, on by default: "Show your most used apps first"), the most used other apps,
     * most used first, at most [MOST_USED_COUNT]. Equal usage keeps the favorites' own order.
     */
    fun homeFavorites(apps: List<App>, usage: Map<String, Long>): List<App> {
        // the usage is the own profile's (a work profile's twin of an app stays in the list); a favorite
        // is found in every profile, the own profile's copy first
        val own = apps.filter { it.user == null }
        val installed = apps.associateBy { it.componentKey } + own.associateBy { it.componentKey }
        var list = favorites().mapNotNull { installed[it] }
        if (preferences.getBoolean(SMART_SORT_KEY, true)) list = list.sortedByDescending { usage[it.componentKey.packageName] ?: 0L }
        if (!preferences.getBoolean(SHOW_MOST_USED_KEY, true)) return list
        val mostUsed = own.filter { it !in list && (usage[it.componentKey.packageName] ?: 0L) > 0L }
            .sortedByDescending { usage[it.componentKey.packageName] }.take(MOST_USED_COUNT)
        return list + mostUsed
    }

    companion object {
        const val ORDER_KEY = "dralalio.launcher.key.FAVORITES_ORDER"
        const val SMART_SORT_KEY = "dralalio.launcher.key.SMART_SORT"
        const val SHOW_MOST_USED_KEY = "dralalio.launcher.key.SHOW_MOST_USED_APPS"

        const val MOST_USED_COUNT = 4
    }
}
