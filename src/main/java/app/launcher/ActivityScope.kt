package app.launcher

/** A sheet shown over an activity: the activity and a way to close the sheet. */
interface ActivityScope {
    val activity: android.app.Activity
    fun dismiss()
}

/** The scope an action of a sheet runs in. */
interface ActionScope : ActivityScope

/** Where the loader of some content is found. */
interface ContentSource {
    val loader: ContentLoader
}
