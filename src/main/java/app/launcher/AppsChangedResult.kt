package app.launcher

/**
 * What a check of the installed apps found against the App table: entries to write again, to
 * remove, to disable and to hide; changedSystem is false when an entry was skipped.
 */
data class AppsChangedResult<K>(
    val upserts: Set<K>,
    val removed: Set<K>,
    val disabled: Set<K>,
    val hidden: Set<K>,
    val changedSystem: Boolean,
)
