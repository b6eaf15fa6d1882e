package app.launcher

/** Checks that a stored uuid still names something that exists. */
interface UuidValidator<T> {
    suspend fun validateStyleUuid(styleUuid: T): Result<Unit>
}
