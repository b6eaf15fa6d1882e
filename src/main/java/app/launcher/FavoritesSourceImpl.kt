package app.launcher

import android.content.ComponentName
import android.content.SharedPreferences

/**
 * The favorites on the home page, in their order; [listeners] are told when they change. They are
 * kept in the preferences: the set that FavoritesDao reads, and their order beside it
 * ([ORDER_KEY], chosen: the tree holds no key for it).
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

    /** Puts the favorites in [order] first, in that order (the ones it leaves out follow). */
    fun reorder(order: List<ComponentName>) {
        val current = favorites()
        val placed = order.filter { it in current }
        if (placed + (current - placed.toSet()) != current) save(placed + (current - placed.toSet()))
    }

    private fun save(list: List<ComponentName>) {
        val names = list.map { it.flattenToString() }
        preferences.edit().putStringSet(FavoritesDao.KEY, names.toSet()).putString(ORDER_KEY, names.joinToString("\n")).apply()
        for (listener in ArrayList(listeners)) (listener as? Runnable)?.run()
    }

    companion object {
        const val ORDER_KEY = "dralalio.launcher.key.FAVORITES_ORDER"
    }
}
