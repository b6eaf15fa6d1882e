package app.launcher

/** The home screen's app groups. */
interface GroupProvider {
    val mediaGroup: AppGroup
}
