package app.launcher

/** The button that submits a sheet's text input: it passes the press on to [callback]; [kind] is the caller's tag. */
class InputSubmitAction(val callback: Callback?, val extra: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(dialog: Any?, input: Any?): Any? = callback?.invoke(dialog, input) ?: Unit
}
