package dralalio.launcher.theming.sharing

/**
 * success of the value, or failure of the error as the error type the caller expects (a
 * different error type throws ClassCastException).
 */
inline fun <T, R, reified E : Throwable> Result<T>.fold(success: (T) -> R, failure: (E) -> R): R {
    val error = exceptionOrNull() ?: return success(getOrThrow())
    return failure(error as E)
}
