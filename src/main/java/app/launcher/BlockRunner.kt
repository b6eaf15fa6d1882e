package app.launcher

import androidx.room.RoomDatabase
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs tasks on a connection of [database]: a reader connection for read-only work, else the writer. */
class BlockRunner(@JvmField val database: RoomDatabase) {
    fun execute(readOnly: Boolean, task: RunnerTask, continuation: Continuation<Any?>): Any? =
        (suspend {
            if (readOnly) database.useReaderConnection { task(it) } else database.useWriterConnection { task(it) }
        }).startCoroutineUninterceptedOrReturn(continuation)
}
