package app.launcher

/** The text input of a dialog sheet: its input type, limits, callbacks and texts. */
data class TextInputItem(
    @JvmField val inputType: Int,
    @JvmField val changeCallback: Callback?,
    @JvmField val maxLength: Int,
    @JvmField val clickHandler: Function4<Any?, Any?, Any?, Any?, Any?>?,
    @JvmField val submitCallback: Callback?,
    @JvmField val label: CharSequence?,
    @JvmField val initialText: String?,
    @JvmField val helperText: CharSequence?,
    @JvmField val error: CharSequence?,
    @JvmField val centered: Boolean,
)
