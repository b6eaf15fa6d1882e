package app.launcher

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection

internal class ThemeSyncer(
    val repository: SupportSQLiteConnection,
) : WallpaperPersist, CoroutineRunnerBase {

    override suspend fun loadThemes(): Any {
        return repository.db.inTransaction()
    }

    override suspend fun loadThemesByQuery(
        whichThemes: TransactionMode,
        block: suspend (SyncerScope) -> Any?
    ): Any? {
        return runInTransaction(whichThemes, block)
    }

    // Runs block between the begin call picked by the mode and the end call;
    // success is marked only when block completes normally.
    suspend fun runInTransaction(
        whichThemes: TransactionMode,
        block: suspend (SyncerScope) -> Any?
    ): Any? {
        val db = repository.db
        db.inTransaction()
        when (whichThemes) {
            // The mode picks the lock strategy: deferred, immediate or exclusive begin.
            TransactionMode.Dynamic -> db.beginTransactionReadOnly()
            TransactionMode.Featured -> db.beginTransactionNonExclusive()
            TransactionMode.Trending -> db.beginTransaction()
        }
        // endTransaction runs in finally so the transaction is closed even when block throws;
        // without setTransactionSuccessful it is not marked successful.
        try {
            // block receives a SyncerScope built with 1 and this syncer.
            val result = block.invoke(SyncerScope(1, this))
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
            db.inTransaction()
        }
    }

    override fun getDatabase(): SQLiteConnection = repository

    override suspend fun runStatement(query: String, block: (ThemeStatement) -> Any?): Any? {
        // use closes the prepared statement after block returns or throws.
        return repository.prepare(query).use { block(it) }
    }
}
