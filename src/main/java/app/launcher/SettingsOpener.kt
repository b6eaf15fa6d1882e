package app.launcher

/** Opens the settings, a moment after it is asked, through [navigationController]. */
class SettingsOpener(val navigationController: Any)
