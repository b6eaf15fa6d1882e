package app.launcher

/** The user id the account server gives. No server is reached from here: the fetch is refused. */
class UserIdRepository {
    suspend fun fetchUserId(): Result<String> =
        Result.failure(IllegalStateException("The account server is not available"))
}
