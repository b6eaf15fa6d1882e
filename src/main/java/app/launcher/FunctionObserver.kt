package app.launcher

import androidx.lifecycle.Observer

/** Passes each observed value to callback. kind is the caller's tag of the observer. */
class FunctionObserver(private val kind: Int, private val callback: Function1<*, *>) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (callback as Function1<Any?, Any?>).invoke(value)
    }
}
