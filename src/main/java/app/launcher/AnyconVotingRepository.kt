/*
 * Keeps anycon votes in SharedPreferences as a JSON array of AppVoteRecord, sends chosen votes to
 * the "voting/anycons" endpoint, and reports how long voting has left. getVotes and saveVotes
 * share one preference key, so what saveVotes writes is what getVotes later decodes. submitVotes
 * needs an account with a token, then fetches a session id, builds the request with both in a
 * VoteHeader, and runs it on the IO dispatcher.
 */
package app.launcher

import kotlinx.serialization.json.Json

import android.content.SharedPreferences
import androidx.core.content.edit
import dralalio.launcher.icon.anycon_voting.AppVoteRecord
import dralalio.launcher.util.exception.HttpException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class AnyconVotingRepository(
    @JvmField val settings: SettingsStore,
    val prefs: SharedPreferences,
    val client: ShortcutIndex,
    val accountProvider: AccountProvider,
    val remoteService: MetricsReporter,
    val json: Json
) : VotingSource {

    fun getVotes(): List<AppVoteRecord> {
        val data = prefs.getString("dralalio.launcher.key.ANYCON_VOTING_VOTES", "")
        // A missing or empty stored string returns an empty list without trying to decode
        // anything.
        if (data.isNullOrEmpty()) return emptyList()
        return Json.decodeFromString(ListSerializer(AppVoteRecord.serializer()), data)
    }

    fun saveVotes(votes: List<AnyconVote>) {
        // Each vote is reduced to its info value and score, the same record shape that getVotes
        // decodes.
        val data = votes.map {
            AppVoteRecord(
                it.info.value,
                it.score
            )
        }
        prefs.edit {
            val serializer = ListSerializer(AppVoteRecord.serializer())
            val encoded = json.encodeToString(serializer, data)
            putString("dralalio.launcher.key.ANYCON_VOTING_VOTES", encoded)
        }
    }

    @Throws(HttpException::class)
    suspend fun submitVotes(votes: List<AnyconVote>) {
        val path = HttpPaths {
            withJson(true)
            add("voting")
            add("anycons")
        }

        val account = accountProvider.getAccountInfo()
        // Without an account or a token the call fails early with an HTTP 400 HttpException,
        // before any session id is fetched.
        if (account == null || account.token == null) {
            throw HttpException(HttpURLConnection.HTTP_BAD_REQUEST, null)
        }
        val token = account.token!!

        val sessionId = remoteService.fetchSessionId()

        val headers = VoteHeader(
            sessionId = sessionId,
            token = token
        )
        // Only each vote's info value is sent; scores stay in local storage.
        val votesData = votes.map { it.info.value }
        val request = client.request(path, votesData, ListSerializer(String.serializer()), headers)

        // The request is built on the caller's context; only execute is moved to the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            request.execute()
        }
    }

    fun getRemainingMillis(): Long {
        val now = System.currentTimeMillis()
        // A missing end date counts as 0, which makes remaining negative and clamps it to 0; for
        // example, end 10,000 and now 12,000 give -2,000, returned as 0.
        val end = settings.getLong("anycon_voting_end_date") ?: 0L
        val remaining = end - now

        return if (remaining < 0) {
            0
        } else {
            remaining
        }
    }
}
