package app.launcher

/**
 * The log of applied themes: when each theme was last applied, kept in the database's
 * ThemeLogRecord table (ThemeLoaderCore over ThemeDao), so the applied theme
 * outlives the process.
 */
class SizeRepository(dao: ThemeDao) : SizeSource by ThemeLoaderCore(dao)
