package app.launcher

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The anycon votes as the voting screen's coroutine bodies use them: read, sent and kept. */
class VotingRepository(@JvmField val repository: AnyconVotingRepository) {
    @JvmField val prefs: SharedPreferences = repository.prefs

    /** The votes kept on this device. */
    fun loadVotes(): List<*> = repository.getVotes()

    /** Sends [votes]; returns COROUTINE_SUSPENDED while sending, then resumes [continuation]. */
    @Suppress("UNCHECKED_CAST")
    fun submitVotes(votes: List<*>, continuation: Continuation<Any?>): Any? =
        (suspend { repository.submitVotes(votes as List<AnyconVote>) }).startCoroutineUninterceptedOrReturn(continuation)

    /** Keeps [votes] as cast, so they are not offered again. */
    @Suppress("UNCHECKED_CAST")
    fun markVoted(votes: List<*>) {
        repository.saveVotes(votes as List<AnyconVote>)
    }
}
