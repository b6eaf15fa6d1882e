package app.launcher

import androidx.sqlite.SQLiteConnection

/** A database connection that runs work in transactions and prepared statements. */
interface WallpaperPersist {
    /** Whether a transaction is open on the connection. */
    suspend fun loadThemes(): Any

    /** Runs block in a transaction begun as the mode says. */
    suspend fun loadThemesByQuery(
        whichThemes: TransactionMode,
        block: suspend (SyncerScope) -> Any?
    ): Any?

    fun getDatabase(): SQLiteConnection

    /** Runs block with the statement prepared from query, closing it afterwards. */
    suspend fun runStatement(query: String, block: (ThemeStatement) -> Any?): Any?
}
