package app.launcher

/** The app's version name, as the user agent names it. */
class AppVersion {
    override fun toString(): String = "1.16.11"
}
