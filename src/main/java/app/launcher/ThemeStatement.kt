package app.launcher

/** A prepared statement of the theme database. */
typealias ThemeStatement = DatabaseStatement
