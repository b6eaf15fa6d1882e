package app.launcher

import java.lang.ref.WeakReference

/** Picks the weak references that point at [target] or at nothing any more; [kind] tags its user. */
class ReferenceFilter(val kind: Int, val target: Any?) : (WeakReference<*>) -> Boolean {
    override fun invoke(reference: WeakReference<*>): Boolean {
        val referent = reference.get()
        return referent == null || referent === target
    }
}
