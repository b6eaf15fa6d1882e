package app.launcher

/** The themes the user made, by id. */
class UserThemeRepository {
    val themes = LinkedHashMap<String, Theme>()

    suspend fun getTheme(id: String): Result<Theme?> = Result.success(themes[id])

    suspend fun deleteTheme(id: String): Result<Unit> {
        themes.remove(id)
        return Result.success(Unit)
    }
}
