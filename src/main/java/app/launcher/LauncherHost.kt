package app.launcher

/** The screen that hosts the launcher: the theme it follows and the state it shows; items' options sheets open over it. */
interface LauncherHost : OptionsScreen {
    fun themeController(): Any
    fun stateHolder(): Any
}
