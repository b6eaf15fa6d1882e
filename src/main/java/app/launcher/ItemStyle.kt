package app.launcher

/** The look of a dialog tile; checkbox tiles take a style made for checkboxes. */
data class ItemStyle(@JvmField val forCheckbox: Boolean)
