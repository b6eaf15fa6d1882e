package app.launcher

/** Reads the failure of a Kotlin Result from code that holds it as a plain value. */
object ResultInspect {
    fun exceptionOrNull(result: Result<*>): Throwable? = result.exceptionOrNull()
}
