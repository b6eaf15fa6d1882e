package app.launcher

/** The tables that one write changed, as the change flow hands them on. */
class ChangeBatch(@JvmField val tables: Set<String>)
