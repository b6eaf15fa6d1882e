package app.launcher

import androidx.sqlite.SQLiteStatement

/** A prepared statement of the theme database. */
typealias ThemeStatement = SQLiteStatement
