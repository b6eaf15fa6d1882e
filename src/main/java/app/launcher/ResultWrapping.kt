package app.launcher

/** The value as a successful result. */
fun <T> T.wrap(): Result<T> = Result.success(this)

/** The error as a failed result. */
fun Throwable.wrap(): Result<Nothing> = Result.failure(this)
