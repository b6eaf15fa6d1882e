package app.launcher

/**
 * Whether analytics needs the user's explicit consent where the app runs: 1 it does, 2 it does
 * not, 3 not known yet, which is treated as needed. Nothing here tells the region, so it stays 3.
 */
class ConsentRequirement {
    @Volatile
    private var state: Int = 3

    fun currentState(): Int = state

    fun getValue(): Int = state
}
