package app.launcher

/** Holds the option a style sheet works on, replaced as the user picks; [kind] and [locked] are the caller's tags. */
class OptionRef(val kind: Int, val locked: Boolean) {
    @JvmField
    var element: Any? = null
}
