package app.launcher

import androidx.sqlite.SQLiteConnection

/** Gives the raw connection under a pooled one. */
interface CoroutineRunnerBase {
    fun getDatabase(): SQLiteConnection
}
