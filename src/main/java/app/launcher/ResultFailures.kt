package app.launcher

/** A failed Result of the given exception. */
fun <T> Result.Companion.failureFrom(exception: Exception): Result<T> = Result.failure(exception)

/** A failed Result of the given exception. */
fun <T> Result.Companion.failureOf(exception: Exception): Result<T> = Result.failure(exception)

/** A wallpaper id as logs show it; "none" when there is none. */
fun formatWallpaperId(id: String?): String = id ?: "none"
