package app.launcher

/**
 * The themes the user saved: loaded all at once or by a search query, found, saved and deleted by id.
 */
interface ThemeRepository {
    suspend fun loadThemes(): Result<List<AppliedTheme>>

    suspend fun loadThemesByQuery(query: String): Result<List<AppliedTheme>>

    suspend fun saveTheme(theme: AppliedTheme): Result<Unit>

    suspend fun findTheme(id: String): Result<AppliedTheme?>

    suspend fun deleteTheme(id: String): Result<Unit>

    /** Loads the themes again; true when there is at least one. */
    suspend fun refresh(): Result<Boolean> = loadThemes().map { it.isNotEmpty() }
}
