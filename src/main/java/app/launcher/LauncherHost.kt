package app.launcher

/** The screen that hosts the launcher: the theme it follows and the state it shows. */
interface LauncherHost {
    fun themeController(): Any
    fun stateHolder(): Any
}
