package app.launcher

/**
 * A toggle's state. Option pickers keep a pair of chosen values in it (primary and secondary);
 * preference switches keep whether they are on and whether turning them on asks first.
 */
data class ToggleState(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val checked: Boolean = false,
    @JvmField val requiresConfirmation: Boolean = false,
) {
    companion object {
        /** A copy with new values; bit 1 of keep keeps the old primary, bit 2 the old secondary. */
        @JvmStatic
        fun select(state: ToggleState, primary: Any?, secondary: Any?, keep: Int): ToggleState =
            state.copy(
                primary = if (keep and 1 != 0) state.primary else primary,
                secondary = if (keep and 2 != 0) state.secondary else secondary,
            )
    }
}
