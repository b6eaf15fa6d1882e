package app.launcher

/** An activity whose pages are on a back stack; back is ActionDispatcher3 body 11. */
interface NavigationActivity {
    fun navigator(): Any

    /** Whether popping a page is animated. */
    fun isBackAnimated(): Boolean

    /** Back when no page was popped; false lets the activity finish. */
    fun handleBackFallback(): Boolean

    fun finish()
}

/** A back stack of pages. */
interface BackNavigator {
    /**
     * Pops pages down to [route] (the top page when null), that one too when [inclusive]; false
     * when nothing was popped.
     */
    fun popBackStack(route: String? = null, inclusive: Boolean = false, animated: Boolean = true): Boolean
}
