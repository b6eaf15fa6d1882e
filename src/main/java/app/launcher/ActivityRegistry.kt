package app.launcher

/** Keeps the activities on screen known to the app. */
interface ActivityRegistry {
    fun register(activity: BaseActivity)
}
