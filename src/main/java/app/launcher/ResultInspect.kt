package app.launcher

/** Reads the failure of a Kotlin Result from code that holds it as a plain value. */
object ResultInspect {
    // Its own JVM name: a Result parameter is an Object on the JVM, as is the raw form's below.
    @JvmName("exceptionOrNullOfResult")
    fun exceptionOrNull(result: Result<*>): Throwable? = result.exceptionOrNull()

    /** The failure of a raw coroutine result (a Result failure or a [ResultFailure]), or null. */
    fun exceptionOrNull(result: Any?): Throwable? =
        (result as? ResultFailure)?.exception ?: ResultFailures.exceptionOrNull(result)
}
