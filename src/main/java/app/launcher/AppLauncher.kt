package app.launcher

/** Starts apps; source tells which part of the launcher the launch came from. */
fun interface AppLauncher {
    fun launch(app: App, source: Any?)
}
