package app.launcher

/** Carries out the purchase screen's button actions (0 story, 1 all features, 2 common questions). */
fun interface Dispatcher {
    fun dispatch(action: Int)
}
