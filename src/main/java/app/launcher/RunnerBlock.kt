package app.launcher

/** Work done on one database connection; it is handed the connection's transactor. */
interface RunnerBlock
