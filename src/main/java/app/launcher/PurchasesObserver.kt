package app.launcher

import kotlin.coroutines.Continuation

/** Told when the list of purchases changes; returns its result or COROUTINE_SUSPENDED. */
fun interface PurchasesObserver {
    fun onPurchasesUpdated(purchases: List<*>, continuation: Continuation<Any?>): Any?
}
