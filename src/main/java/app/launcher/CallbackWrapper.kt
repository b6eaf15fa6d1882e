package app.launcher

/** A dialog button's action: the callback, run for the button of this kind. */
data class CallbackWrapper(@JvmField val kind: Int, @JvmField val callback: Callback?)
