package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The themes the user made, by id, as the saved-theme store holds them (read off the main thread). */
class UserThemeRepository(private val store: ThemeStore) {
    suspend fun getTheme(id: String): Result<Theme?> =
        withContext(Dispatchers.IO) { store.findTheme(id) }.map { it?.let(::toTheme) }

    /** The saved theme with this id, as the store holds it. */
    suspend fun findSaved(id: String): Result<SizeKey?> = withContext(Dispatchers.IO) { store.findTheme(id) }

    suspend fun deleteTheme(id: String): Result<Unit> = withContext(Dispatchers.IO) { store.deleteTheme(id) }

    /** A saved theme as the theme in use: its wallpaper, icons, font, origin, colouring and id. */
    fun toTheme(saved: SizeKey): Theme {
        val data = saved.live.state.value
        return Theme(data.wallpaper, data.icon, data.font, saved.metadata, data.theming, saved.id, data.topPaddingPercentage)
    }
}
