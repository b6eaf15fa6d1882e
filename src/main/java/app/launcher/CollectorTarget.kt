package app.launcher

/** The item whose options a state collector serves: its session is the item's model. */
interface CollectorTarget {
    fun getSession(): AppInfo
}
