package app.launcher

/** How work handed to the task executor runs: the longest time one request may take. */
class ExecutorConfig(@JvmField val timeoutMillis: Long = 30_000L)
