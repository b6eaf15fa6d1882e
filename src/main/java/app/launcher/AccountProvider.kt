package app.launcher

/** The signed-in account, or null when there is none. */
interface AccountProvider {
    suspend fun getAccountInfo(): AccountInfo?
}
