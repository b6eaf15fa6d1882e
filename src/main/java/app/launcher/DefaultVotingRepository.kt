package app.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

/** The icon style votes: the user's answers to the voting tip, the results seen, and the page a vote opens. */
class DefaultVotingRepository(context: Context, @JvmField val config: Config) {
    class Config(@JvmField val source: String, @JvmField val target: String, @JvmField val title: String, @JvmField val payload: String?)

    /**
     * Opens a vote's page: over the screen in front, the app's voting card (AnyconVotingCard, as the
     * icon settings' voting row opens it); with no screen in front, the target page in the browser.
     */
    class Opener(private val context: Context) {
        fun open(request: VotingRequest) {
            val screen = AppScope.findForegroundActivity()
            if (screen != null) {
                AnyconVotingCard.show(screen)
                return
            }
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** The answers the user gives on the voting tip. */
    @JvmField
    val state = MutableSharedFlow<Any?>(replay = 1)

    @JvmField
    val navigator = Opener(context)

    private val seen = HashSet<Any?>()

    fun isSeen(result: Any?): Boolean = synchronized(seen) { result in seen }

    /** Marks the results seen; it does not suspend. */
    fun markSeen(results: Collection<*>, continuation: Continuation<*>): Any? {
        synchronized(seen) { seen.addAll(results) }
        return Unit
    }
}
