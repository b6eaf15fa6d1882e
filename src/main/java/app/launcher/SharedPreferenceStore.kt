package app.launcher

/** The settings store the reminder's owner keeps its values in. */
interface SharedPreferenceStore
