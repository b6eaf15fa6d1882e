package app.launcher

import androidx.lifecycle.Observer

/** Passes each observed value that is not null to callback. kind is the caller's tag of the observer. */
class ForwardingObserver(private val kind: Int, private val callback: Function1<*, *>) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        if (value != null) {
            (callback as Function1<Any?, Any?>).invoke(value)
        }
    }
}
