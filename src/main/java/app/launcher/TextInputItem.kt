package app.launcher

/**
 * The text input of a dialog sheet: its input type, limits, callbacks and texts. Its callers give
 * the field's text first (a colour's hex code, an app's name), then its label ("Enter color hex
 * code", "URL") and an example of what to type ("#03004C").
 */
data class TextInputItem(
    @JvmField val inputType: Int,
    @JvmField val changeCallback: Callback?,
    @JvmField val maxLength: Int,
    @JvmField val clickHandler: Function4<Any?, Any?, Any?, Any?, Any?>?,
    @JvmField val submitCallback: Callback?,
    @JvmField val text: CharSequence?,
    @JvmField val label: String?,
    @JvmField val placeholder: CharSequence?,
    @JvmField val error: CharSequence?,
    @JvmField val centered: Boolean,
)
