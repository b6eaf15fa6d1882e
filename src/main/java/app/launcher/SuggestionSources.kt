package app.launcher

import android.content.ComponentName
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import dralalio.launcher.savesystem.Database

/**
 * What the app suggestions (LauncherCoroutine 18) are made from: the favourites, which are not
 * suggested, the launcher database whose App table lists the installed apps, the profile (user
 * serial) whose apps are suggested, and the provider that draws a suggestion's icon.
 */
class AppSuggestionSource(
    @JvmField val favorites: Any,
    @JvmField val database: Any,
    @JvmField val profile: Long,
    @JvmField val iconProvider: Any?,
)

/**
 * The favourite apps, kept in the favourites' preferences as a set of flattened component names.
 * The key is [KEY].
 */
class FavoritesDao(private val repository: FavoritesRepository) {
    /** The favourites; an app is in it when its component is. */
    fun getFavorites(): Collection<Any?> {
        val components = repository.sharedPreferences.getStringSet(KEY, emptySet()).orEmpty()
            .mapNotNull { ComponentName.unflattenFromString(it) }
            .toSet()
        return FavoriteApps(components)
    }

    private class FavoriteApps(private val components: Set<ComponentName>) : AbstractCollection<Any?>() {
        override val size: Int get() = components.size
        override fun iterator(): Iterator<Any?> = components.iterator()
        override fun contains(element: Any?): Boolean =
            element is App && element.componentKey in components || element in components
    }

    companion object {
        /** Chosen preference key for the favourite components. */
        const val KEY = "dralalio.launcher.key.FAVORITE_COMPONENTS"
    }
}

/**
 * The installed apps of one profile (user serial), read from the App table, in label order as the
 * locale sorts text (as the home list: SQLite's own order puts "Zoom" before "apple"). A row
 * marked disabled (flag 256: the app is gone, AppCatalogSync) is left out; a row marked hidden (flag
 * 512) comes as a hidden App.
 */
class InstalledItemsQuery(private val database: Database, private val profile: Long) {
    val items: List<App>
        get() = performBlocking(database, true, false) { connection: SQLiteConnection ->
            val statement = connection.prepare(
                "SELECT package_name, class_name, label, flags FROM App WHERE user = ? AND (flags & ?) = 0"
            )
            try {
                statement.bindLong(1, profile)
                statement.bindLong(2, DISABLED.toLong())
                val apps = ArrayList<App>()
                while (statement.step()) {
                    val app = App(ComponentName(statement.getText(0), statement.getText(1)), statement.getText(2))
                    app.hidden = (statement.getLong(3) and HIDDEN.toLong()) != 0L
                    apps.add(app)
                }
                apps.sortedWith(compareBy(java.text.Collator.getInstance()) { it.label })
            } finally {
                statement.close()
            }
        }

    companion object {
        /** The App table's row flags (AppCatalogSync): the app is gone / hidden. */
        const val DISABLED = 256
        const val HIDDEN = 512
    }
}

/**
 * A suggested app as the suggestion list shows it: the item and the provider its icon is drawn
 * with. [kind] is the list row kind (6: an app suggestion); [defaults] is the default-argument mask
 * of the call, kept as given.
 */
class SuggestionEntry(
    @JvmField val iconProvider: Any?,
    @JvmField val item: LauncherItem,
    @JvmField val kind: Int,
    @JvmField val defaults: Int,
)
