package app.launcher

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Runs crash report writes one at a time, in order, on its own thread. */
class CrashWorker {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun submitTask(task: Callable<*>): Future<*> = executor.submit(task)
}
