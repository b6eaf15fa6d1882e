package app.launcher

/** The value as a successful result. */
fun <T> T.wrap(): Result<T> = Result.success(this)

/** The error as a failed result. */
fun Throwable.wrap(): Result<Nothing> = Result.failure(this)

/**
 * success of the value, or failure of the error as the error type the caller expects (a
 * different error type throws ClassCastException).
 */
inline fun <T, R, reified E : Throwable> Result<T>.fold(success: (T) -> R, failure: (E) -> R): R {
    val error = exceptionOrNull() ?: return success(getOrThrow())
    return failure(error as E)
}
