package app.launcher

/** A request handed to a StyleDispatcher. */
sealed class PatternRule {
    /** Select the at-a-glance style that the uuid names. */
    data class Confirm(val uuid: String) : PatternRule()
}
