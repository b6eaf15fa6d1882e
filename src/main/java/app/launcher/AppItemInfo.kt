package app.launcher

/** An item of the app list, known by its package and user. */
interface AppItemInfo {
    val key: PackageUser
}
