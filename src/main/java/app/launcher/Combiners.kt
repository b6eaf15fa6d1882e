package app.launcher

import kotlin.coroutines.Continuation

/** Joins two latest values into a Pair; kind tells the place it is used from. */
class PairCombiner(private val kind: Int, private val completion: Continuation<Any?>?) :
    Function3<Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(first: Any?, second: Any?, continuation: Continuation<Any?>): Any? = Pair(first, second)
}

/** Joins the three latest values of a combined flow into a Triple; kind tells the place it is used from. */
class TripleCombiner(private val kind: Int, private val completion: Continuation<Any?>?) :
    Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(values: Any?, continuation: Continuation<Any?>): Any? {
        val array = values as Array<*>
        return Triple(array[0], array[1], array[2])
    }
}
