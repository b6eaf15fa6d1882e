package app.launcher

/** The constraints a tracked worker waits for. */
interface WorkerConfig
