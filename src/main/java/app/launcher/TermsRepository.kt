package app.launcher

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the terms of service that the account server last sent, and the user it named. The account
 * server is not rebuilt: a fetch gets nothing, so no terms and no user are known.
 */
class TermsRepository(
    private val preferences: SharedPreferences,
    @JvmField val context: Context,
    private val scope: CoroutineScope,
    private val taskRunner: TaskRunner,
) : DefaultSourceProvider {
    private var terms: Terms? = null
    private var appUser: AppUser? = null

    override fun latestTerms(): Terms? = terms

    override fun getTerms(): Terms? = terms

    override suspend fun fetchTerms() {
        // The server refuses every request, so the cached terms stay as they are.
    }

    fun getAppUser(): AppUser? = appUser
}
