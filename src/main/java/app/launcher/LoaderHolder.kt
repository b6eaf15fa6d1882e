package app.launcher

import kotlin.coroutines.Continuation

/** Holds the loader of some content. */
interface LoaderHolder {
    val loader: Loader

    /** Loads the content: it, or COROUTINE_SUSPENDED and later it. */
    interface Loader {
        fun load(continuation: Continuation<Any?>): Any?
    }
}
