package app.launcher

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation

/**
 * The user's purchases and who is told when they change. Play Billing is not reached from here:
 * the query answers with no purchases, so nothing is paid.
 */
class BillingRepository {
    /** The observers of the purchase list. */
    class Observers {
        @JvmField val list: MutableList<PurchasesObserver> = CopyOnWriteArrayList()

        /** Runs notify for each observer, with the observer as its first argument. */
        fun notifyAll(notify: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? {
            for (observer in list) notify.invoke(observer, continuation)
            return Unit
        }
    }

    @JvmField val observers = Observers()

    /** null until the purchases are first loaded. */
    @JvmField @Volatile var purchases: List<*>? = null

    /** Reloads the purchases and tells the observers when they changed. */
    fun refresh(continuation: Continuation<Any?>): Any? {
        val loaded = queryPurchases(this, continuation) as List<*>
        if (loaded != purchases) {
            purchases = loaded
            for (observer in observers.list) observer.onPurchasesUpdated(loaded, continuation)
        }
        return Unit
    }

    companion object {
        /** Loads the purchases: none, as no purchase can be made here. */
        @JvmStatic
        fun queryPurchases(repository: BillingRepository, continuation: Continuation<Any?>): Any? = emptyList<Any?>()
    }
}
