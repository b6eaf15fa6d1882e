package dralalio.launcher.categorization

import app.launcher.CategorySnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Loads the app categories through [read] and keeps the snapshot loaded last for its readers. */
class CategoryLoader(private val read: suspend () -> CategorySnapshot) {
    @JvmField var categories: CategorySnapshot = CategorySnapshot(emptyMap())

    /** Returns the new snapshot, or COROUTINE_SUSPENDED while it is read. */
    fun loadCategories(continuation: Continuation<Any?>): Any? = read.startCoroutineUninterceptedOrReturn(continuation)
}
