package app.launcher

import android.content.Context
import kotlin.coroutines.Continuation

/** Loads content from its source: all of it (task 10), or one item by key for a context; it does not suspend. */
class ContentLoader(private val source: (Context?, Any?) -> Any?) {
    fun load(continuation: Continuation<*>): Any? = source(null, null)

    fun load(context: Context, continuation: Continuation<*>, key: Any?): Any? = source(context, key)
}
