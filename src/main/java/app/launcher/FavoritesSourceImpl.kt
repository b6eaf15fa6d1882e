package app.launcher

/** The favorites on the home page; [listeners] are told when they change. */
class FavoritesSourceImpl {
    val listeners = ArrayList<Any>()
}
