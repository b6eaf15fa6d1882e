package app.launcher

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation

/** Tells the observers of some tables about each batch of changes that touches one of them. */
class ChangeProcessor {
    private class Observer(val tables: Set<String>, val onChange: (Set<String>) -> Unit)

    private val observers = CopyOnWriteArrayList<Observer>()

    fun observe(tables: Set<String>, onChange: (Set<String>) -> Unit) {
        observers.add(Observer(tables, onChange))
    }

    companion object {
        /** Hands [batch] to the observers of its tables; it never suspends. */
        @JvmStatic
        fun apply(processor: ChangeProcessor, batch: ChangeBatch, continuation: Continuation<Any?>): Any? {
            for (observer in processor.observers) {
                val changed = batch.tables.filterTo(HashSet()) { it in observer.tables }
                if (changed.isNotEmpty()) observer.onChange(changed)
            }
            return Unit
        }
    }
}
