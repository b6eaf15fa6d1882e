package app.launcher

/** The options sheet of one app; ActionDispatcher3 body 16 explains how to edit its icon or name. */
interface AppOptionsSheet {
    val app: AppInfo
}
