package app.launcher

/** The most values that one SQLite statement may bind (SQLITE_MAX_VARIABLE_NUMBER before SQLite 3.32), so longer IN lists go in chunks. */
const val SQLITE_IN_CLAUSE_MAX = 999
